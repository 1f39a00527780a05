/*
 * Wraps a ClassResolver as a one-argument suspend function that resolves the ClassResolver.Request
 * passed in.
 */
package app.metadata;

import app.functions.SuspendFunction1;

class ClassDescriptorInvoker implements SuspendFunction1 {
    private final ClassResolver resolver;

    public ClassDescriptorInvoker(ClassResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public Object invoke(Object name) {
        // Any other argument type fails the cast with ClassCastException.
        return ClassResolver.resolve(this.resolver, (ClassResolver.Request) name);
    }
}
