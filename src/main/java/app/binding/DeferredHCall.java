/*
 * Delays QueryHelper.reset on the captured helper until invoke and returns what reset returns.
 */
package app.binding;

import app.functions.SuspendFunction0;

class DeferredHCall implements SuspendFunction0 {
    private final QueryHelper helper;

    public DeferredHCall(QueryHelper helper) {
        this.helper = helper;
    }

    @Override
    public Object invoke() {
        return QueryHelper.reset(helper);
    }
}
