/*
 * Builds a ThroughputStatsSource from three ValueProviders. get pulls one value from each
 * provider, casts it and passes it to newInstance, which calls the constructor; create is a static
 * shortcut for the constructor.
 */
package app.stats;

import app.cloudapi.SystemApi;
import app.connectivity.NetworkSource;

import app.device3.SecuritySettings;

import app.binding.BindingFactory;
import app.provision.ValueProvider;

public final class StoreProvider implements BindingFactory {
    private final ValueProvider contextProvider;
    private final ValueProvider repositoryProvider;
    private final ValueProvider clockProvider;

    public StoreProvider(ValueProvider contextProvider, ValueProvider repositoryProvider, ValueProvider clockProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.clockProvider = clockProvider;
    }

    public static StoreProvider create(ValueProvider contextProvider, ValueProvider repositoryProvider, ValueProvider clockProvider) {
        return new StoreProvider(contextProvider, repositoryProvider, clockProvider);
    }

    /**
     * The SecuritySettings here is the app.device3 type, not the app.settings one used by the
     * other stats providers.
     */
    public static ThroughputStatsSource newInstance(NetworkSource networkSource, SystemApi systemApi, SecuritySettings securitySettings) {
        return new ThroughputStatsSource(networkSource, systemApi, securitySettings);
    }

    @Override
    public ThroughputStatsSource get() {
        // clockProvider must yield that app.device3 SecuritySettings, or the cast throws
        // ClassCastException. Each call builds a new ThroughputStatsSource.
        return newInstance((NetworkSource) this.contextProvider.get(), (SystemApi) this.repositoryProvider.get(), (SecuritySettings) this.clockProvider.get());
    }
}
