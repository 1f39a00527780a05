/*
 * Wraps a ClassNameResolver as a one-argument suspend function that resolves the ClassId passed in
 * through ClassNameResolver.resolveName.
 */
package app.metadata;

import app.functions.SuspendFunction1;
import app.metadata.names.ClassId;

class NameInvoker implements SuspendFunction1 {
    private final ClassNameResolver resolver;

    public NameInvoker(ClassNameResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public Object invoke(Object descriptor) {
        // A non-ClassId argument fails the cast with ClassCastException.
        return ClassNameResolver.resolveName(this.resolver, (ClassId) descriptor);
    }
}
