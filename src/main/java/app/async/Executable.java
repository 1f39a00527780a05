/*
 * Contract that runs a suspend block for a given owner object and returns its result.
 */
package app.async;

import app.functions.SuspendFunction0;

public interface Executable {

    Object execute(Object owner, SuspendFunction0 block);
}
