/*
 * Stateless Dagger factory for StatPoller. Its one shared instance is created lazily, through the
 * nested holder class, on the first getInstance call, while get builds a fresh StatPoller on every
 * call.
 */
package app.telvatix;

public final class StatPollerFactory implements dagger.internal.Factory {
    private abstract static class InstanceHolder {
        private static final StatPollerFactory INSTANCE = new StatPollerFactory();
    }

    public static StatPollerFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static StatPoller newInstance() {
        return new StatPoller();
    }

    @Override
    public StatPoller get() {
        return newInstance();
    }
}
