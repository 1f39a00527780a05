/*
 * Captures the six inputs needed to resolve one value parameter and runs
 * MemberResolver.resolveConstructor on them when invoked. Their types, a ProtoContainer, a proto
 * message, an AccessorKind, an int and a ValueParameterProto, match the argument list of
 * AnnotationLoader.loadValueParameterAnnotations.
 */
package app.metadata;

import app.functions.SuspendFunction0;
import app.metadata.proto.ValueParameterProto;

import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

class ConstructorInvoker implements SuspendFunction0 {
    private final MemberResolver resolver;
    private final ProtoContainer container;
    private final MessageLite proto;
    private final AccessorKind kind;
    /**
     * Passed on unchanged with parameter, in the same position as the int of
     * loadValueParameterAnnotations.
     */
    private final int index;
    private final ValueParameterProto parameter;

    public ConstructorInvoker(MemberResolver resolver, ProtoContainer container, MessageLite proto,
                              AccessorKind kind, int index, ValueParameterProto parameter) {
        this.resolver = resolver;
        this.container = container;
        this.proto = proto;
        this.kind = kind;
        this.index = index;
        this.parameter = parameter;
    }

    @Override
    public Object invoke() {
        // Every invoke resolves again, since nothing is cached.
        return MemberResolver.resolveConstructor(this.resolver, this.container, this.proto,
                this.kind, this.index, this.parameter);
    }
}
