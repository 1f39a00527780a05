/*
 * Dagger factory for UsersiteRepository that takes six providers. Four are the same as those of
 * the web service router factories: a DiagnosticsApi, a CloudApi, a NetworkSource and an
 * AppCoroutineScope. Two more supply AccountSettings and an AccountRegionProvider. The constructor
 * and create() only store the providers. get() resolves all six once per call in declaration order
 * and hands them to newInstance, which calls the repository constructor positionally. No
 * repository is cached here, so each get() builds a new one.
 */
package app.factory;

import app.account.AccountSettings;
import app.cloudapi.CloudApi;
import app.cloudapi.DiagnosticsApi;
import app.connectivity.NetworkSource;
import app.flow.AppCoroutineScope;
import app.unit.issues.AccountRegionProvider;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class UsersiteRepositoryFactory implements Factory<UsersiteRepository> {
  private final Provider<DiagnosticsApi> diagnosticsApiProvider;

  private final Provider<CloudApi> cloudApiProvider;

  private final Provider<NetworkSource> networkSourceProvider;

  private final Provider<AppCoroutineScope> scopeProvider;

  /**
   * The two providers declared from here on are the ones this factory adds beyond the four shared
   * by the router factories.
   */
  private final Provider<AccountSettings> accountSettingsProvider;

  private final Provider<AccountRegionProvider> accountRegionProviderProvider;

  public UsersiteRepositoryFactory(Provider<DiagnosticsApi> diagnosticsApiProvider,
        Provider<CloudApi> cloudApiProvider, Provider<NetworkSource> networkSourceProvider,
        Provider<AppCoroutineScope> scopeProvider, Provider<AccountSettings> accountSettingsProvider,
        Provider<AccountRegionProvider> accountRegionProviderProvider) {
    this.diagnosticsApiProvider = diagnosticsApiProvider;
    this.cloudApiProvider = cloudApiProvider;
    this.networkSourceProvider = networkSourceProvider;
    this.scopeProvider = scopeProvider;
    this.accountSettingsProvider = accountSettingsProvider;
    this.accountRegionProviderProvider = accountRegionProviderProvider;
  }

  public static UsersiteRepositoryFactory create(Provider<DiagnosticsApi> diagnosticsApiProvider,
        Provider<CloudApi> cloudApiProvider, Provider<NetworkSource> networkSourceProvider,
        Provider<AppCoroutineScope> scopeProvider, Provider<AccountSettings> accountSettingsProvider,
        Provider<AccountRegionProvider> accountRegionProviderProvider) {
    return new UsersiteRepositoryFactory(diagnosticsApiProvider, cloudApiProvider,
        networkSourceProvider, scopeProvider, accountSettingsProvider,
        accountRegionProviderProvider);
  }

  /**
   * Direct construction path. The six arguments must follow the UsersiteRepository constructor
   * order, with the account settings before the region provider.
   */
  public static UsersiteRepository newInstance(DiagnosticsApi diagnosticsApi, CloudApi cloudApi,
        NetworkSource networkSource, AppCoroutineScope scope, AccountSettings accountSettings,
        AccountRegionProvider accountRegionProvider) {
    return new UsersiteRepository(diagnosticsApi, cloudApi, networkSource, scope, accountSettings,
        accountRegionProvider);
  }

  @Override
  public UsersiteRepository get() {
    // Each of the six providers is read exactly once per call, left to right. Providers that
    // create objects therefore give this repository its own instances.
    return newInstance(diagnosticsApiProvider.get(), cloudApiProvider.get(),
        networkSourceProvider.get(), scopeProvider.get(), accountSettingsProvider.get(),
        accountRegionProviderProvider.get());
  }
}
