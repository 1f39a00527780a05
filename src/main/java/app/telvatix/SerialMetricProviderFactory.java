package app.telvatix;

import app.cloudapi.AccountApi;
import app.security.SecuritySettings;

/**
 * Builds a fresh SerialMetricProvider on every get; any reuse depends on how the providers are
 * scoped.
 */
public final class SerialMetricProviderFactory implements qg.c_2 {
    private final hi.a_2 statPollerProvider;
    private final hi.a_2 accountApiProvider;
    private final hi.a_2 securitySettingsProvider;

    public SerialMetricProviderFactory(hi.a_2 statPollerProvider, hi.a_2 accountApiProvider, hi.a_2 securitySettingsProvider) {
        this.statPollerProvider = statPollerProvider;
        this.accountApiProvider = accountApiProvider;
        this.securitySettingsProvider = securitySettingsProvider;
    }

    public static SerialMetricProviderFactory create(hi.a_2 statPollerProvider, hi.a_2 accountApiProvider, hi.a_2 securitySettingsProvider) {
        return new SerialMetricProviderFactory(statPollerProvider, accountApiProvider, securitySettingsProvider);
    }

    /**
     * Lets callers build the object directly with ready dependencies, skipping the providers.
     */
    public static SerialMetricProvider newInstance(StatPoller statPoller, AccountApi accountApi, SecuritySettings securitySettings) {
        return new SerialMetricProvider(statPoller, accountApi, securitySettings);
    }

    @Override
    public SerialMetricProvider get() {
        // Each provider is read on every call, and its result is cast, so a wrong binding fails
        // here with ClassCastException.
        return newInstance((StatPoller) this.statPollerProvider.get(), (AccountApi) this.accountApiProvider.get(), (SecuritySettings) this.securitySettingsProvider.get());
    }
}
