/*
 * Binds a QueryHelper so each invoke passes it and the incoming Filter to QueryHelper.update and
 * returns the result.
 */
package app.binding;

import app.functions.SuspendFunction1;

import app.filter.Filter;

class ItemMapper implements SuspendFunction1 {
    private final QueryHelper helper;

    public ItemMapper(QueryHelper helper) {
        this.helper = helper;
    }

    @Override
    public Object invoke(Object filter) {
        Filter f = (Filter) filter;
        return QueryHelper.update(helper, f);
    }
}
