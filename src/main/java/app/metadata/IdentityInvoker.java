/*
 * Stateless one-argument suspend function that passes a TypeProto to
 * ValueResolver.resolveIdentity.
 */
package app.metadata;

import app.functions.SuspendFunction1;
import app.metadata.proto.TypeProto;

class IdentityInvoker implements SuspendFunction1 {
    /**
     * Shared instance; the public constructor still allows others to be created.
     */
    public static final IdentityInvoker INSTANCE = new IdentityInvoker();

    @Override
    public Object invoke(Object proto) {
        // A non-TypeProto argument fails the cast with ClassCastException.
        return ValueResolver.resolveIdentity((TypeProto) proto);
    }

    public IdentityInvoker() {
    }
}
