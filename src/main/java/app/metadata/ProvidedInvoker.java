/*
 * Binds a ValueResolver and a TypeProto, then runs ValueResolver.resolveProvided on them each time
 * it is invoked.
 */
package app.metadata;

import app.functions.SuspendFunction0;
import app.metadata.proto.TypeProto;

class ProvidedInvoker implements SuspendFunction0 {
    private final ValueResolver resolver;
    private final TypeProto proto;

    public ProvidedInvoker(ValueResolver resolver, TypeProto proto) {
        this.resolver = resolver;
        this.proto = proto;
    }

    @Override
    public Object invoke() {
        // Nothing is cached, so each call resolves again.
        return ValueResolver.resolveProvided(this.resolver, this.proto);
    }
}
