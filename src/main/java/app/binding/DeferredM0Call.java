/*
 * Defers DeferredFactory.buildM0 for the captured factory until invoke, calling it anew each time.
 */
package app.binding;

import app.functions.SuspendFunction0;

class DeferredM0Call implements SuspendFunction0 {
    private final DeferredFactory factory;

    public DeferredM0Call(DeferredFactory factory) {
        this.factory = factory;
    }

    @Override
    public Object invoke() {
        return DeferredFactory.buildM0(factory);
    }
}
