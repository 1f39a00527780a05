/*
 * Builds a SpeedtestStatSource from five ValueProviders. get pulls one value from each provider in
 * a fixed order, casts it and passes it to newInstance, which calls the constructor. create is a
 * static shortcut for the constructor, and newInstance also serves callers that already hold the
 * five dependencies.
 */
package app.stats;

import app.cloudapi.SystemApi;
import app.connectivity.NetworkSource;
import app.time.TimeProvider2;

import app.settings.SecuritySettings;
import app.settings.SpeedtestSettings;

import app.binding.BindingFactory;
import app.provision.ValueProvider;

public final class CoordinatorProvider implements BindingFactory {
    private final ValueProvider contextProvider;
    private final ValueProvider repositoryProvider;
    private final ValueProvider clockProvider;
    private final ValueProvider storageProvider;
    private final ValueProvider eventProvider;

    /**
     * Only stores the providers and calls none of them, so no dependency is obtained until get
     * runs.
     */
    public CoordinatorProvider(ValueProvider contextProvider, ValueProvider repositoryProvider, ValueProvider clockProvider, ValueProvider storageProvider, ValueProvider eventProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.clockProvider = clockProvider;
        this.storageProvider = storageProvider;
        this.eventProvider = eventProvider;
    }

    public static CoordinatorProvider create(ValueProvider contextProvider, ValueProvider repositoryProvider, ValueProvider clockProvider, ValueProvider storageProvider, ValueProvider eventProvider) {
        return new CoordinatorProvider(contextProvider, repositoryProvider, clockProvider, storageProvider, eventProvider);
    }

    public static SpeedtestStatSource newInstance(NetworkSource networkSource, SystemApi systemApi, SecuritySettings securitySettings, TimeProvider2 timeProvider, SpeedtestSettings speedtestSettings) {
        return new SpeedtestStatSource(networkSource, systemApi, securitySettings, timeProvider, speedtestSettings);
    }

    @Override
    public SpeedtestStatSource get() {
        // The casts fix what each provider must yield: contextProvider a NetworkSource,
        // repositoryProvider a SystemApi, clockProvider a SecuritySettings, storageProvider a
        // TimeProvider2 and eventProvider a SpeedtestSettings. A wrong type throws
        // ClassCastException, and each call builds a fresh SpeedtestStatSource.
        return newInstance((NetworkSource) this.contextProvider.get(), (SystemApi) this.repositoryProvider.get(), (SecuritySettings) this.clockProvider.get(), (TimeProvider2) this.storageProvider.get(), (SpeedtestSettings) this.eventProvider.get());
    }
}
