/*
 * Builds a StatsRepository from four ValueProviders. get pulls one value from each provider, casts
 * it and passes it to newInstance, which calls the constructor. create is a static shortcut for
 * the constructor, and newInstance can be called directly with ready dependencies.
 */
package app.stats;

import app.cloudapi.SystemApi;
import app.connectivity.NetworkSource;

import app.settings.SecuritySettings;
import app.storage.LocalStore;

import app.binding.BindingFactory;
import app.provision.ValueProvider;

public final class PresenterProvider implements BindingFactory {
    private final ValueProvider contextProvider;
    private final ValueProvider repositoryProvider;
    private final ValueProvider clockProvider;
    private final ValueProvider storageProvider;

    /**
     * Only stores the providers and calls none of them, so no dependency is obtained until get
     * runs.
     */
    public PresenterProvider(ValueProvider contextProvider, ValueProvider repositoryProvider, ValueProvider clockProvider, ValueProvider storageProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.clockProvider = clockProvider;
        this.storageProvider = storageProvider;
    }

    public static PresenterProvider create(ValueProvider contextProvider, ValueProvider repositoryProvider, ValueProvider clockProvider, ValueProvider storageProvider) {
        return new PresenterProvider(contextProvider, repositoryProvider, clockProvider, storageProvider);
    }

    public static StatsRepository newInstance(NetworkSource networkSource, SystemApi systemApi, SecuritySettings securitySettings, LocalStore storage) {
        return new StatsRepository(networkSource, systemApi, securitySettings, storage);
    }

    @Override
    public StatsRepository get() {
        // Here storageProvider must yield a LocalStore, after a NetworkSource, a SystemApi and a
        // SecuritySettings from the first three providers; a mismatch throws ClassCastException.
        // Each call builds a new StatsRepository.
        return newInstance((NetworkSource) this.contextProvider.get(), (SystemApi) this.repositoryProvider.get(), (SecuritySettings) this.clockProvider.get(), (LocalStore) this.storageProvider.get());
    }
}
