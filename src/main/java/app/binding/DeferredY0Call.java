/*
 * Captures a DataSource and a LazyBinder; each invoke calls LazyBinder.createY0, passing the data
 * source first and the binder second.
 */
package app.binding;

import app.functions.SuspendFunction0;

import app.source.DataSource;

class DeferredY0Call implements SuspendFunction0 {
    private final DataSource dataSource;
    private final LazyBinder lazyBinder;

    public DeferredY0Call(DataSource dataSource, LazyBinder lazyBinder) {
        this.dataSource = dataSource;
        this.lazyBinder = lazyBinder;
    }

    @Override
    public Object invoke() {
        return LazyBinder.createY0(dataSource, lazyBinder);
    }
}
