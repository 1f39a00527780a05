/*
 * Keeps one process-wide DefaultDispatchers, created when this class is first initialized, and
 * returns that same instance on every call.
 */
package app.coroutines;

public abstract class DispatchersHolder {
    private static final Dispatchers instance;

    public static final Dispatchers getInstance() {
        return instance;
    }

    static {
        instance = new DefaultDispatchers();
    }
}
