/*
 * Dagger factory for HelpCenterNavigator. It combines a Context with a SupportedUnitsProvider and
 * resolves both through providers on each get.
 */
package app.navigation;

import android.content.Context;

import app.unit.issues.SupportedUnitsProvider;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ContextServiceFactory implements Factory<HelpCenterNavigator> {
    private final Provider<Context> contextProvider;
    private final Provider<SupportedUnitsProvider> serviceProvider;

    public ContextServiceFactory(Provider<Context> contextProvider, Provider<SupportedUnitsProvider> serviceProvider) {
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
    }

    public static ContextServiceFactory create(Provider<Context> contextProvider, Provider<SupportedUnitsProvider> serviceProvider) {
        return new ContextServiceFactory(contextProvider, serviceProvider);
    }

    /**
     * Argument order follows the HelpCenterNavigator constructor: context, then units provider.
     */
    public static HelpCenterNavigator newInstance(Context context, SupportedUnitsProvider service) {
        return new HelpCenterNavigator(context, service);
    }

    @Override
    public HelpCenterNavigator get() {
        // The context provider is queried before the units provider. Whether either instance is
        // shared is left to the providers.
        return newInstance(contextProvider.get(), serviceProvider.get());
    }
}
