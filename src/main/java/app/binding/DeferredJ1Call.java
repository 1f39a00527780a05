/*
 * Thunk that runs LazyBinder.createJ1 for the captured LazyBinder on every invoke, not at
 * construction.
 */
package app.binding;

import app.functions.SuspendFunction0;

class DeferredJ1Call implements SuspendFunction0 {
    private final LazyBinder lazyBinder;

    public DeferredJ1Call(LazyBinder lazyBinder) {
        this.lazyBinder = lazyBinder;
    }

    @Override
    public Object invoke() {
        return LazyBinder.createJ1(lazyBinder);
    }
}
