/*
 * Delays QueryHelper.clear on the captured helper until invoke, returning clear's result as an
 * Object.
 */
package app.binding;

import app.functions.SuspendFunction0;

class DeferredICall implements SuspendFunction0 {
    private final QueryHelper helper;

    public DeferredICall(QueryHelper helper) {
        this.helper = helper;
    }

    @Override
    public Object invoke() {
        return QueryHelper.clear(helper);
    }
}
