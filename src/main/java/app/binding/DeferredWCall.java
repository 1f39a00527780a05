/*
 * Defers ListBinder.createW0 for the captured binder until invoke and returns its result.
 */
package app.binding;

import app.functions.SuspendFunction0;

class DeferredWCall implements SuspendFunction0 {
    private final ListBinder binder;

    public DeferredWCall(ListBinder binder) {
        this.binder = binder;
    }

    @Override
    public Object invoke() {
        return ListBinder.createW0(binder);
    }
}
