/*
 * On invoke, passes the captured ListBinder to the static ListBinder.Builder.build and returns the
 * result.
 */
package app.binding;

import app.functions.SuspendFunction0;

class DeferredMCall implements SuspendFunction0 {
    private final ListBinder binder;

    public DeferredMCall(ListBinder binder) {
        this.binder = binder;
    }

    @Override
    public Object invoke() {
        return ListBinder.Builder.build(binder);
    }
}
