/*
 * Builds a HealthStatSource from four ValueProviders. get pulls one value from each provider,
 * casts it and passes it to newInstance, which calls the constructor. create is a static shortcut
 * for the constructor, and newInstance can be called directly when the four dependencies are
 * already at hand.
 */
package app.stats;

import app.cloudapi.SystemApi;
import app.connectivity.NetworkSource;
import app.time.TimeProvider2;

import app.settings.SecuritySettings;

import app.binding.BindingFactory;
import app.provision.ValueProvider;

public final class ControllerProvider implements BindingFactory {
    private final ValueProvider contextProvider;
    private final ValueProvider repositoryProvider;
    private final ValueProvider clockProvider;
    private final ValueProvider storageProvider;

    /**
     * Only stores the providers and calls none of them, so no dependency is obtained until get
     * runs.
     */
    public ControllerProvider(ValueProvider contextProvider, ValueProvider repositoryProvider, ValueProvider clockProvider, ValueProvider storageProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.clockProvider = clockProvider;
        this.storageProvider = storageProvider;
    }

    public static ControllerProvider create(ValueProvider contextProvider, ValueProvider repositoryProvider, ValueProvider clockProvider, ValueProvider storageProvider) {
        return new ControllerProvider(contextProvider, repositoryProvider, clockProvider, storageProvider);
    }

    public static HealthStatSource newInstance(NetworkSource networkSource, SystemApi systemApi, SecuritySettings securitySettings, TimeProvider2 timeProvider) {
        return new HealthStatSource(networkSource, systemApi, securitySettings, timeProvider);
    }

    @Override
    public HealthStatSource get() {
        // Provider order matters: contextProvider must yield a NetworkSource, repositoryProvider a
        // SystemApi, clockProvider a SecuritySettings and storageProvider a TimeProvider2, or the
        // cast throws ClassCastException. Every call builds a new HealthStatSource.
        return newInstance((NetworkSource) this.contextProvider.get(), (SystemApi) this.repositoryProvider.get(), (SecuritySettings) this.clockProvider.get(), (TimeProvider2) this.storageProvider.get());
    }
}
