/*
 * Wraps a ValueResolver as a one-argument suspend function that resolves the TypeProto passed in
 * through ValueResolver.resolveProto.
 */
package app.metadata;

import app.functions.SuspendFunction1;
import app.metadata.proto.TypeProto;

class ProtoInvoker implements SuspendFunction1 {
    private final ValueResolver resolver;

    public ProtoInvoker(ValueResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public Object invoke(Object proto) {
        // A non-TypeProto argument fails the cast with ClassCastException.
        return ValueResolver.resolveProto(this.resolver, (TypeProto) proto);
    }
}
