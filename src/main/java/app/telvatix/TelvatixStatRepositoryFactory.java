/*
 * Builds repositories for injection. Each get call fetches one value from each of the three
 * providers and hands them to newInstance, which returns a new TelvatixStatRepositoryImpl typed as
 * the TelvatixStatRepository interface. No instance is cached.
 */
package app.telvatix;

import app.cloudapi.AccountApi;
import app.repository.TelvatixStatRepository;
import app.security.SecuritySettings;

/**
 * Constructor order is account, security, poller, which differs from the other telvatix factories.
 */
public final class TelvatixStatRepositoryFactory implements dagger.internal.Factory {
    private final javax.inject.Provider accountApiProvider;
    private final javax.inject.Provider securitySettingsProvider;
    private final javax.inject.Provider statPollerProvider;

    /**
     * The fields are raw Providers, so passing two providers in swapped positions still compiles;
     * the mismatch only shows as a ClassCastException in get.
     */
    public TelvatixStatRepositoryFactory(javax.inject.Provider accountApiProvider, javax.inject.Provider securitySettingsProvider, javax.inject.Provider statPollerProvider) {
        this.accountApiProvider = accountApiProvider;
        this.securitySettingsProvider = securitySettingsProvider;
        this.statPollerProvider = statPollerProvider;
    }

    public static TelvatixStatRepositoryFactory create(javax.inject.Provider accountApiProvider, javax.inject.Provider securitySettingsProvider, javax.inject.Provider statPollerProvider) {
        return new TelvatixStatRepositoryFactory(accountApiProvider, securitySettingsProvider, statPollerProvider);
    }

    public static TelvatixStatRepository newInstance(AccountApi accountApi, SecuritySettings securitySettings, StatPoller statPoller) {
        // Callers of newInstance and get see only the interface type, so code that depends on this
        // factory never refers to TelvatixStatRepositoryImpl.
        return new TelvatixStatRepositoryImpl(accountApi, securitySettings, statPoller);
    }

    @Override
    public TelvatixStatRepository get() {
        return newInstance((AccountApi) this.accountApiProvider.get(), (SecuritySettings) this.securitySettingsProvider.get(), (StatPoller) this.statPollerProvider.get());
    }
}
