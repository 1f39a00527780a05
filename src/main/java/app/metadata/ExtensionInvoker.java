/*
 * Captures a MemberResolver, a ProtoMember and a TypeContext, then runs
 * MemberResolver.resolveExtension on them each time it is invoked as a zero-argument suspend
 * function.
 */
package app.metadata;

import app.functions.SuspendFunction0;
import app.metadata.proto.ProtoMember;
import app.metadata.types.TypeContext;

class ExtensionInvoker implements SuspendFunction0 {
    private final MemberResolver resolver;
    private final ProtoMember proto;
    private final TypeContext typeContext;

    public ExtensionInvoker(MemberResolver resolver, ProtoMember proto, TypeContext typeContext) {
        this.resolver = resolver;
        this.proto = proto;
        this.typeContext = typeContext;
    }

    @Override
    public Object invoke() {
        // The resolver goes first and no result is kept, so repeated calls resolve again.
        return MemberResolver.resolveExtension(this.resolver, this.proto, this.typeContext);
    }
}
