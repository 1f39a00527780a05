/*
 * Defers ListBinder.createQ0 for the captured binder until invoke, returning its result unchanged.
 */
package app.binding;

import app.functions.SuspendFunction0;

class DeferredQCall implements SuspendFunction0 {
    private final ListBinder binder;

    public DeferredQCall(ListBinder binder) {
        this.binder = binder;
    }

    @Override
    public Object invoke() {
        return ListBinder.createQ0(binder);
    }
}
