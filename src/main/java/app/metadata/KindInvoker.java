/*
 * Captures a MemberResolver, a proto message and an AccessorKind, then runs
 * MemberResolver.resolveKind on them each time it is invoked as a zero-argument suspend function.
 */
package app.metadata;

import app.functions.SuspendFunction0;

import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

class KindInvoker implements SuspendFunction0 {
    private final MemberResolver resolver;
    private final MessageLite proto;
    private final AccessorKind kind;

    public KindInvoker(MemberResolver resolver, MessageLite proto, AccessorKind kind) {
        this.resolver = resolver;
        this.proto = proto;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // No result is kept, so repeated calls resolve again.
        return MemberResolver.resolveKind(this.resolver, this.proto, this.kind);
    }
}
