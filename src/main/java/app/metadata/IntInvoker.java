/*
 * Wraps a ValueResolver as a one-argument suspend function that resolves an int through
 * ValueResolver.resolveInt.
 */
package app.metadata;

import app.functions.SuspendFunction1;

class IntInvoker implements SuspendFunction1 {
    private final ValueResolver resolver;

    public IntInvoker(ValueResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public Object invoke(Object index) {
        // Any Number is accepted and narrowed by intValue, so 3.7 becomes 3.
        return ValueResolver.resolveInt(this.resolver, ((Number) index).intValue());
    }
}
