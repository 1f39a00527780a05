/*
 * Defers QueryHelper.size on the captured helper until invoke, returning the value as an Object.
 */
package app.binding;

import app.functions.SuspendFunction0;

class DeferredUCall implements SuspendFunction0 {
    private final QueryHelper helper;

    public DeferredUCall(QueryHelper helper) {
        this.helper = helper;
    }

    @Override
    public Object invoke() {
        return QueryHelper.size(helper);
    }
}
