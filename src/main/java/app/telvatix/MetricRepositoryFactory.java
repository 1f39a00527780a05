/*
 * Builds MetricRepository objects for dependency injection. The three providers kept by create are
 * queried afresh on every get, in the order poller, account API, security settings, and
 * newInstance passes the results to the MetricRepository constructor. Nothing is cached, so each
 * get yields a separate repository.
 */
package app.telvatix;

import app.cloudapi.AccountApi;
import app.security.SecuritySettings;

public final class MetricRepositoryFactory implements dagger.internal.Factory {
    private final javax.inject.Provider statPollerProvider;
    private final javax.inject.Provider accountApiProvider;
    private final javax.inject.Provider securitySettingsProvider;

    public MetricRepositoryFactory(javax.inject.Provider statPollerProvider, javax.inject.Provider accountApiProvider, javax.inject.Provider securitySettingsProvider) {
        this.statPollerProvider = statPollerProvider;
        this.accountApiProvider = accountApiProvider;
        this.securitySettingsProvider = securitySettingsProvider;
    }

    public static MetricRepositoryFactory create(javax.inject.Provider statPollerProvider, javax.inject.Provider accountApiProvider, javax.inject.Provider securitySettingsProvider) {
        return new MetricRepositoryFactory(statPollerProvider, accountApiProvider, securitySettingsProvider);
    }

    public static MetricRepository newInstance(StatPoller statPoller, AccountApi accountApi, SecuritySettings securitySettings) {
        return new MetricRepository(statPoller, accountApi, securitySettings);
    }

    @Override
    public MetricRepository get() {
        // Because the providers are raw, a mismatched binding only surfaces here, as a
        // ClassCastException from one of the casts.
        return newInstance((StatPoller) this.statPollerProvider.get(), (AccountApi) this.accountApiProvider.get(), (SecuritySettings) this.securitySettingsProvider.get());
    }
}
