/*
 * Dagger factory producing a DeviceApi from NetworkModule.NetworkModuleProvider.provideBookingApi,
 * given an HttpClient and a UrlConfig.
 */
package app.di2;

import app.cloudapi.DeviceApi;
import app.connectivity.UrlConfig;
import io.ktor.client.HttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionServiceFactory implements Factory<DeviceApi> {
  /**
   * Despite their names, configProvider supplies the HttpClient and clientProvider the UrlConfig,
   * and the static method's parameters follow the same naming.
   */
  private final Provider<HttpClient> configProvider;

  private final Provider<UrlConfig> clientProvider;

  public SessionServiceFactory(Provider<HttpClient> configProvider,
      Provider<UrlConfig> clientProvider) {
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public DeviceApi get() {
    // Both providers are resolved on every call, HttpClient first, and the module's result is
    // null-checked before it is returned.
    return provideSessionService(configProvider.get(), clientProvider.get());
  }

  public static SessionServiceFactory create(Provider<HttpClient> configProvider,
      Provider<UrlConfig> clientProvider) {
    return new SessionServiceFactory(configProvider, clientProvider);
  }

  public static DeviceApi provideSessionService(HttpClient config, UrlConfig client) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.NetworkModuleProvider.provideBookingApi(config, client));
  }
}
