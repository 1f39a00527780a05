/*
 * Thunk that calls DeferredFactory.buildR0 with the captured factory whenever it is invoked.
 */
package app.binding;

import app.functions.SuspendFunction0;

class DeferredR0Call implements SuspendFunction0 {
    private final DeferredFactory factory;

    public DeferredR0Call(DeferredFactory factory) {
        this.factory = factory;
    }

    @Override
    public Object invoke() {
        return DeferredFactory.buildR0(factory);
    }
}
