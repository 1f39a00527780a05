/*
 * Contract for building a CoroutineScope from a SuspendFunction1 block.
 */
package app.lifecycle;

import app.functions.SuspendFunction1;

public interface ScopeFactory {
    CoroutineScope createScope(SuspendFunction1 block);
}
