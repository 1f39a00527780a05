package app.factory;

import app.account.AccountSettings;
import app.cloudapi.CloudApi;
import app.cloudapi.DiagnosticsApi;
import app.connectivity.NetworkSource;
import app.flow.AppCoroutineScope;
import app.unit.issues.AccountRegionProvider;
import hi.a_2;
import qg.c_2;

/**
 * Builds UsersiteRepository from the four shared web-service dependencies plus account settings
 * and region.
 */
public final class UsersiteRepositoryFactory implements c_2<UsersiteRepository> {
  private final a_2<DiagnosticsApi> diagnosticsApiProvider;

  private final a_2<CloudApi> cloudApiProvider;

  private final a_2<NetworkSource> networkSourceProvider;

  private final a_2<AppCoroutineScope> scopeProvider;

  /**
   * AccountSettings and AccountRegionProvider are the two dependencies this factory adds beyond
   * the router set.
   */
  private final a_2<AccountSettings> accountSettingsProvider;

  private final a_2<AccountRegionProvider> accountRegionProviderProvider;

  public UsersiteRepositoryFactory(a_2<DiagnosticsApi> diagnosticsApiProvider,
        a_2<CloudApi> cloudApiProvider, a_2<NetworkSource> networkSourceProvider,
        a_2<AppCoroutineScope> scopeProvider, a_2<AccountSettings> accountSettingsProvider,
        a_2<AccountRegionProvider> accountRegionProviderProvider) {
    // All six fields are stored without being resolved. Lookup is deferred to get().
    this.diagnosticsApiProvider = diagnosticsApiProvider;
    this.cloudApiProvider = cloudApiProvider;
    this.networkSourceProvider = networkSourceProvider;
    this.scopeProvider = scopeProvider;
    this.accountSettingsProvider = accountSettingsProvider;
    this.accountRegionProviderProvider = accountRegionProviderProvider;
  }

  public static UsersiteRepositoryFactory create(a_2<DiagnosticsApi> diagnosticsApiProvider,
        a_2<CloudApi> cloudApiProvider, a_2<NetworkSource> networkSourceProvider,
        a_2<AppCoroutineScope> scopeProvider, a_2<AccountSettings> accountSettingsProvider,
        a_2<AccountRegionProvider> accountRegionProviderProvider) {
    return new UsersiteRepositoryFactory(diagnosticsApiProvider, cloudApiProvider,
        networkSourceProvider, scopeProvider, accountSettingsProvider,
        accountRegionProviderProvider);
  }

  /**
   * There are six parameters, and their order must match UsersiteRepository's constructor exactly,
   * because several share no type check beyond position.
   */
  public static UsersiteRepository newInstance(DiagnosticsApi diagnosticsApi, CloudApi cloudApi,
        NetworkSource networkSource, AppCoroutineScope scope, AccountSettings accountSettings,
        AccountRegionProvider accountRegionProvider) {
    return new UsersiteRepository(diagnosticsApi, cloudApi, networkSource, scope, accountSettings,
        accountRegionProvider);
  }

  @Override
  public UsersiteRepository get() {
    // All six dependencies are fetched again on every call, in constructor order.
    return newInstance(diagnosticsApiProvider.get(), cloudApiProvider.get(),
        networkSourceProvider.get(), scopeProvider.get(), accountSettingsProvider.get(),
        accountRegionProviderProvider.get());
  }
}
