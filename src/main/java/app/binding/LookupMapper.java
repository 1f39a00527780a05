/*
 * Binds a LazyBinder so each invoke forwards it with the incoming Filter to LazyBinder.createA0
 * and returns that result.
 */
package app.binding;

import app.functions.SuspendFunction1;

import app.filter.Filter;

class LookupMapper implements SuspendFunction1 {
    private final LazyBinder lazyBinder;

    public LookupMapper(LazyBinder lazyBinder) {
        this.lazyBinder = lazyBinder;
    }

    @Override
    public Object invoke(Object filter) {
        Filter f = (Filter) filter;
        return LazyBinder.createA0(lazyBinder, f);
    }
}
