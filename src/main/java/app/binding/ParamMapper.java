/*
 * Binds a LazyBinder and a DataSource; each invoke calls LazyBinder.createI1 with binder, data
 * source and the incoming Filter in that order, returning its result.
 */
package app.binding;

import app.functions.SuspendFunction1;

import app.filter.Filter;
import app.source.DataSource;

class ParamMapper implements SuspendFunction1 {
    private final LazyBinder lazyBinder;
    private final DataSource dataSource;

    public ParamMapper(LazyBinder lazyBinder, DataSource dataSource) {
        this.lazyBinder = lazyBinder;
        this.dataSource = dataSource;
    }

    @Override
    public Object invoke(Object filter) {
        Filter f = (Filter) filter;
        return LazyBinder.createI1(lazyBinder, dataSource, f);
    }
}
