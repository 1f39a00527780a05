/*
 * Dagger factory for a DiagnosticsApi: get() takes a Ktor HttpClient and a UrlConfig from its two
 * providers and passes them to NetworkModule's provideProfileApi, throwing if that returns null.
 */
package app.di2;

import app.connectivity.UrlConfig;
import app.cloudapi.DiagnosticsApi;

public final class DeviceRepositoryProviderFactory implements dagger.internal.Factory<DiagnosticsApi> {
  /**
   * NetworkRepositoryProviderFactory produces this same Ktor HttpClient type.
   */
  private final javax.inject.Provider<io.ktor.client.HttpClient> firstProvider;

  private final javax.inject.Provider<UrlConfig> secondProvider;

  public DeviceRepositoryProviderFactory(javax.inject.Provider<io.ktor.client.HttpClient> firstProvider,
      javax.inject.Provider<UrlConfig> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public DiagnosticsApi get() {
    return provideDeviceRepository(firstProvider.get(), secondProvider.get());
  }

  public static DeviceRepositoryProviderFactory create(
      javax.inject.Provider<io.ktor.client.HttpClient> firstProvider,
      javax.inject.Provider<UrlConfig> secondProvider) {
    return new DeviceRepositoryProviderFactory(firstProvider, secondProvider);
  }

  /**
   * The client goes first and the config second, matching provideProfileApi's parameters.
   */
  public static DiagnosticsApi provideDeviceRepository(io.ktor.client.HttpClient client, UrlConfig config) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.NetworkModuleProvider.provideProfileApi(client, config));
  }
}
