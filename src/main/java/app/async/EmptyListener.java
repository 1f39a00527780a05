/*
 * A shared Lifecycle whose start and stop do nothing; its constructor is private, so callers use
 * INSTANCE.
 */
package app.async;

public final class EmptyListener implements Lifecycle {
    public static final EmptyListener INSTANCE = new EmptyListener();

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    private EmptyListener() {
    }
}
