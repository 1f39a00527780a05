/*
 * Defers QueryHelper.load on the captured helper until invoke and returns load's result.
 */
package app.binding;

import app.functions.SuspendFunction0;

class DeferredTCall implements SuspendFunction0 {
    private final QueryHelper helper;

    public DeferredTCall(QueryHelper helper) {
        this.helper = helper;
    }

    @Override
    public Object invoke() {
        return QueryHelper.load(helper);
    }
}
