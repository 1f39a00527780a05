/*
 * Creates SerialMetricProvider instances. create wraps three providers, and every get call
 * resolves a StatPoller, an AccountApi and SecuritySettings from them before building a new
 * SerialMetricProvider through newInstance. Nothing is kept between calls, and newInstance, which
 * needs no providers, accepts the same three values directly.
 */
package app.telvatix;

import app.cloudapi.AccountApi;
import app.security.SecuritySettings;

public final class SerialMetricProviderFactory implements dagger.internal.Factory {
    private final javax.inject.Provider statPollerProvider;
    private final javax.inject.Provider accountApiProvider;
    private final javax.inject.Provider securitySettingsProvider;

    public SerialMetricProviderFactory(javax.inject.Provider statPollerProvider, javax.inject.Provider accountApiProvider, javax.inject.Provider securitySettingsProvider) {
        this.statPollerProvider = statPollerProvider;
        this.accountApiProvider = accountApiProvider;
        this.securitySettingsProvider = securitySettingsProvider;
    }

    public static SerialMetricProviderFactory create(javax.inject.Provider statPollerProvider, javax.inject.Provider accountApiProvider, javax.inject.Provider securitySettingsProvider) {
        return new SerialMetricProviderFactory(statPollerProvider, accountApiProvider, securitySettingsProvider);
    }

    public static SerialMetricProvider newInstance(StatPoller statPoller, AccountApi accountApi, SecuritySettings securitySettings) {
        return new SerialMetricProvider(statPoller, accountApi, securitySettings);
    }

    @Override
    public SerialMetricProvider get() {
        // Each provider's get runs once per call here, and a cast throws ClassCastException if a
        // provider yields another type.
        return newInstance((StatPoller) this.statPollerProvider.get(), (AccountApi) this.accountApiProvider.get(), (SecuritySettings) this.securitySettingsProvider.get());
    }
}
