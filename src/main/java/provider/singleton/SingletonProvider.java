/*
 * Dagger factory whose get returns a new AppReducer on every call. Only the factory is shared,
 * created lazily through the holder class on the first getInstance.
 */
package provider.singleton;

public final class SingletonProvider implements dagger.internal.Factory {

    private abstract static class SingletonHolder {
        private static final SingletonProvider INSTANCE = new SingletonProvider();
    }

    public static SingletonProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static AppReducer createSession() {
        return new AppReducer();
    }

    @Override
    public AppReducer get() {
        return createSession();
    }
}
