/*
 * Abstracts dispatcher lookup so callers can be given other implementations; the two default
 * methods only forward to the getters.
 */
package app.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

public interface Dispatchers {
    CoroutineDispatcher getMainDispatcher();
    CoroutineDispatcher getDefaultDispatcher();

    default CoroutineDispatcher mainDispatcher() { return getMainDispatcher(); }

    default CoroutineDispatcher defaultDispatcher() { return getDefaultDispatcher(); }
}
