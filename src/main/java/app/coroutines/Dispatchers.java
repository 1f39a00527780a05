package app.coroutines;

import sl.e0_2;

/**
 * Supplies the coroutine dispatchers so callers can receive them through injection rather than
 * picking them directly.
 */
public interface Dispatchers {
    e0_2 getMainDispatcher();
    e0_2 getDefaultDispatcher();
}
