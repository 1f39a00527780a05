/*
 * Wraps a ClassNameResolver as a zero-argument suspend function that calls
 * ClassNameResolver.resolveZeroArg on it each time it is invoked.
 */
package app.metadata;

import app.functions.SuspendFunction0;

class ZeroArgInvoker implements SuspendFunction0 {
    private final ClassNameResolver resolver;

    public ZeroArgInvoker(ClassNameResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public Object invoke() {
        return ClassNameResolver.resolveZeroArg(this.resolver);
    }
}
