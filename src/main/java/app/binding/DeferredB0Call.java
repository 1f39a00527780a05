/*
 * Captures a LazyBinder and, once invoked with a Filter, forwards both to LazyBinder.createB0,
 * deferring that call until invocation time.
 */
package app.binding;

import app.functions.SuspendFunction1;

import app.filter.Filter;

class DeferredB0Call implements SuspendFunction1 {
    private final LazyBinder lazyBinder;

    public DeferredB0Call(LazyBinder lazyBinder) {
        this.lazyBinder = lazyBinder;
    }

    @Override
    public Object invoke(Object filter) {
        Filter f = (Filter) filter;
        return LazyBinder.createB0(lazyBinder, f);
    }
}
