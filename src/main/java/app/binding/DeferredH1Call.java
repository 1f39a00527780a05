/*
 * Thunk that calls LazyBinder.createH1 on the captured LazyBinder each time it is invoked.
 */
package app.binding;

import app.functions.SuspendFunction0;

class DeferredH1Call implements SuspendFunction0 {
    private final LazyBinder lazyBinder;

    public DeferredH1Call(LazyBinder lazyBinder) {
        this.lazyBinder = lazyBinder;
    }

    @Override
    public Object invoke() {
        return LazyBinder.createH1(lazyBinder);
    }
}
