/*
 * Callback contract: one argument plus a Continuation, returning an Object.
 */
package app.callback;

import app.continuation.Continuation;

public interface SuspendCallback {
    Object invokeCallback(Object arg, Continuation cont);
}
