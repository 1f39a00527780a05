/*
 * Defers QueryHelper.count on the captured helper until invoke, returning the result as an Object.
 */
package app.binding;

import app.functions.SuspendFunction0;

class DeferredXCall implements SuspendFunction0 {
    private final QueryHelper helper;

    public DeferredXCall(QueryHelper helper) {
        this.helper = helper;
    }

    @Override
    public Object invoke() {
        return QueryHelper.count(helper);
    }
}
