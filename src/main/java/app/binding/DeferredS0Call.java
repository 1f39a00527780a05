/*
 * Thunk that calls DeferredFactory.buildS0 with the captured factory on every invoke, not earlier.
 */
package app.binding;

import app.functions.SuspendFunction0;

class DeferredS0Call implements SuspendFunction0 {
    private final DeferredFactory factory;

    public DeferredS0Call(DeferredFactory factory) {
        this.factory = factory;
    }

    @Override
    public Object invoke() {
        return DeferredFactory.buildS0(factory);
    }
}
