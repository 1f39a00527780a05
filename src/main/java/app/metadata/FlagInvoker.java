/*
 * Captures a MemberResolver, a boolean flag and a ProtoMember, then runs
 * MemberResolver.resolveFlag on them each time it is invoked.
 */
package app.metadata;

import app.functions.SuspendFunction0;
import app.metadata.proto.ProtoMember;

class FlagInvoker implements SuspendFunction0 {
    private final MemberResolver resolver;
    private final boolean flag;
    private final ProtoMember proto;

    public FlagInvoker(MemberResolver resolver, boolean flag, ProtoMember proto) {
        this.resolver = resolver;
        this.flag = flag;
        this.proto = proto;
    }

    @Override
    public Object invoke() {
        // The flag is fixed at construction, so every call passes the same value.
        return MemberResolver.resolveFlag(this.resolver, this.flag, this.proto);
    }
}
