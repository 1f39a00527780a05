/*
 * Resolves the kotlinx coroutine dispatchers once, at construction, and exposes the main and
 * default ones through the Dispatchers interface. The main dispatcher is looked up inside a try
 * block, so an environment without a main dispatcher gets the unconfined one instead of a
 * construction failure.
 */
package app.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultDispatchers implements Dispatchers {

    private final CoroutineDispatcher mainDispatcher;
    private final CoroutineDispatcher mainFallbackDispatcher;
    private final CoroutineDispatcher defaultDispatcher;
    private final CoroutineDispatcher ioDispatcher;

    public DefaultDispatchers() {
        CoroutineDispatcher dispatcher;
        try {
            dispatcher = kotlinx.coroutines.Dispatchers.getMain();
        } catch (IllegalStateException e) {
            // No main dispatcher available, use the fallback one instead
            dispatcher = kotlinx.coroutines.Dispatchers.getUnconfined();
        }
        // After the fallback path runs, getMainDispatcher returns the unconfined dispatcher, which
        // runs work in the caller's frame instead of on a main thread.
        this.mainDispatcher = dispatcher;
        this.mainFallbackDispatcher = kotlinx.coroutines.Dispatchers.getUnconfined();
        this.defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        this.ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
    }

    @Override
    public CoroutineDispatcher getMainDispatcher() {
        return mainDispatcher;
    }

    @Override
    public CoroutineDispatcher getDefaultDispatcher() {
        return defaultDispatcher;
    }
}
