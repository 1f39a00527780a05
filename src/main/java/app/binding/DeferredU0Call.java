/*
 * Thunk that runs LazyBinder.createU0 on the captured LazyBinder each time invoke is called.
 */
package app.binding;

import app.functions.SuspendFunction0;

class DeferredU0Call implements SuspendFunction0 {
    private final LazyBinder lazyBinder;

    public DeferredU0Call(LazyBinder lazyBinder) {
        this.lazyBinder = lazyBinder;
    }

    @Override
    public Object invoke() {
        return LazyBinder.createU0(lazyBinder);
    }
}
