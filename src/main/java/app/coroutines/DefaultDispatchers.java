package app.coroutines;

import sl.e0_2;
import sl.x0_2;

/**
 * Resolves every dispatcher once, at construction, and hands out the same instances on every call
 * afterwards.
 */
public final class DefaultDispatchers implements Dispatchers {

    private final e0_2 mainDispatcher;
    private final e0_2 mainFallbackDispatcher;
    private final e0_2 defaultDispatcher;
    private final e0_2 ioDispatcher;

    public DefaultDispatchers() {
        e0_2 dispatcher;
        try {
            // Throws IllegalStateException when no main dispatcher exists, for example in a plain
            // JVM test; the fallback is then used.
            dispatcher = x0_2.c();
        } catch (IllegalStateException e) {
            // No main dispatcher available, use the fallback one instead
            dispatcher = x0_2.a();
        }
        this.mainDispatcher = dispatcher;
        // Kept separately even when the main dispatcher resolved, so both stay available.
        this.mainFallbackDispatcher = x0_2.a();
        this.defaultDispatcher = x0_2.b();
        this.ioDispatcher = x0_2.d();
    }

    @Override
    public e0_2 getMainDispatcher() {
        return mainDispatcher;
    }

    @Override
    public e0_2 getDefaultDispatcher() {
        return defaultDispatcher;
    }
}
