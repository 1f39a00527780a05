/*
 * Dagger factory for a SystemApi: get() pulls a Ktor HttpClient and a UrlConfig and passes them to
 * NetworkModule's provideSlotApi, rejecting a null result. DeviceRepositoryProviderFactory feeds
 * the same two inputs to provideProfileApi instead.
 */
package app.di2;

import app.connectivity.UrlConfig;
import app.cloudapi.SystemApi;

public final class RemoteRepositoryProviderFactory implements dagger.internal.Factory<SystemApi> {
  private final javax.inject.Provider<io.ktor.client.HttpClient> firstProvider;

  private final javax.inject.Provider<UrlConfig> secondProvider;

  public RemoteRepositoryProviderFactory(javax.inject.Provider<io.ktor.client.HttpClient> firstProvider,
      javax.inject.Provider<UrlConfig> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public SystemApi get() {
    // The first provider supplies the client and the second the config, and both are queried on
    // every call.
    return provideRemoteRepository(firstProvider.get(), secondProvider.get());
  }

  public static RemoteRepositoryProviderFactory create(
      javax.inject.Provider<io.ktor.client.HttpClient> firstProvider,
      javax.inject.Provider<UrlConfig> secondProvider) {
    return new RemoteRepositoryProviderFactory(firstProvider, secondProvider);
  }

  /**
   * Parameter order matches provideSlotApi: client first, then config.
   */
  public static SystemApi provideRemoteRepository(io.ktor.client.HttpClient client, UrlConfig config) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.NetworkModuleProvider.provideSlotApi(client, config));
  }
}
