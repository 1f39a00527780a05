/*
 * Wraps a ValueResolver as a one-argument suspend function that resolves an index through
 * ValueResolver.resolveIndex.
 */
package app.metadata;

import app.functions.SuspendFunction1;

class IndexInvoker implements SuspendFunction1 {
    private final ValueResolver resolver;

    public IndexInvoker(ValueResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public Object invoke(Object index) {
        // Any Number is accepted and narrowed by intValue, so 3.7 becomes 3.
        return ValueResolver.resolveIndex(this.resolver, ((Number) index).intValue());
    }
}
