/*
 * A no-argument suspend function that can also report whether it is ready.
 */
package app.async;

import app.functions.SuspendFunction0;

public interface Readiness extends SuspendFunction0 {

    boolean isReady();
}
