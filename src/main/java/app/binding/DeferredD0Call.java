/*
 * Zero-argument thunk over a LazyBinder and a DataSource; nothing runs at construction, and each
 * invoke calls LazyBinder.createD0 with both again.
 */
package app.binding;

import app.functions.SuspendFunction0;

import app.source.DataSource;

class DeferredD0Call implements SuspendFunction0 {
    private final LazyBinder lazyBinder;
    private final DataSource dataSource;

    public DeferredD0Call(LazyBinder lazyBinder, DataSource dataSource) {
        this.lazyBinder = lazyBinder;
        this.dataSource = dataSource;
    }

    @Override
    public Object invoke() {
        return LazyBinder.createD0(lazyBinder, dataSource);
    }
}
