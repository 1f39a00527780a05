/*
 * Holds a Column and a LazyBinder fixed at construction; each invoke pairs them with the incoming
 * Filter and returns LazyBinder.createG1's result.
 */
package app.binding;

import app.functions.SuspendFunction1;

import app.filter.Filter;
import app.model.Column;

class CombiningMapper implements SuspendFunction1 {
    private final Column column;
    private final LazyBinder lazyBinder;

    public CombiningMapper(Column column, LazyBinder lazyBinder) {
        this.column = column;
        this.lazyBinder = lazyBinder;
    }

    @Override
    public Object invoke(Object filter) {
        Filter f = (Filter) filter;
        return LazyBinder.createG1(column, lazyBinder, f);
    }
}
