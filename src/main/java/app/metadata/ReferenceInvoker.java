/*
 * Wraps a ReferenceResolver as a one-argument suspend function that resolves the FqName passed in
 * through ReferenceResolver.resolveReference.
 */
package app.metadata;

import app.functions.SuspendFunction1;
import app.metadata.names.FqName;

class ReferenceInvoker implements SuspendFunction1 {
    private final ReferenceResolver resolver;

    public ReferenceInvoker(ReferenceResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public Object invoke(Object name) {
        // A non-FqName argument fails the cast with ClassCastException.
        return ReferenceResolver.resolveReference(this.resolver, (FqName) name);
    }
}
