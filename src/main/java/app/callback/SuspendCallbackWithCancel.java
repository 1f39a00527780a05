/*
 * Adds cancel, which takes the callback's argument and Continuation plus one extra value.
 */
package app.callback;

import app.continuation.Continuation;

public interface SuspendCallbackWithCancel extends SuspendCallback {
    @Override
    Object invokeCallback(Object arg, Continuation cont);

    void cancel(Object arg, Continuation cont, Object value);
}
