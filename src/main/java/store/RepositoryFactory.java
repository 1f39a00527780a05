/*
 * Dagger factory that creates a DefaultStore from the AppReducer its provider yields. get()
 * resolves the provider and builds a new store on each call, while the static provideRepository
 * builds one from a reducer the caller already holds.
 */
package store;

import provider.singleton.AppReducer;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class RepositoryFactory implements Factory<DefaultStore> {
    private final Provider<AppReducer> provider;

    public RepositoryFactory(Provider<AppReducer> provider) {
        this.provider = provider;
    }

    public static RepositoryFactory create(Provider<AppReducer> provider) {
        return new RepositoryFactory(provider);
    }

    public static DefaultStore provideRepository(AppReducer appReducer) {
        return new DefaultStore(appReducer);
    }

    @Override
    public DefaultStore get() {
        return provideRepository(this.provider.get());
    }
}
