/*
 * Dagger factory that builds a CloudApi through
 * NetworkModule.NetworkModuleProvider.provideAppointmentApi from an HttpClient and a UrlConfig.
 */
package app.di2;

import app.cloudapi.CloudApi;
import app.connectivity.UrlConfig;
import io.ktor.client.HttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncServiceFactory implements Factory<CloudApi> {
  /**
   * The names are inverted relative to the types: configProvider supplies the HttpClient and
   * clientProvider the UrlConfig, and that order is kept throughout.
   */
  private final Provider<HttpClient> configProvider;

  private final Provider<UrlConfig> clientProvider;

  public SyncServiceFactory(Provider<HttpClient> configProvider,
      Provider<UrlConfig> clientProvider) {
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public CloudApi get() {
    return provideSyncService(configProvider.get(), clientProvider.get());
  }

  public static SyncServiceFactory create(Provider<HttpClient> configProvider,
      Provider<UrlConfig> clientProvider) {
    return new SyncServiceFactory(configProvider, clientProvider);
  }

  public static CloudApi provideSyncService(HttpClient config, UrlConfig client) {
    // A null from provideAppointmentApi becomes a NullPointerException here rather than a null
    // CloudApi.
    return Preconditions.checkNotNullFromProvides(NetworkModule.NetworkModuleProvider.provideAppointmentApi(config, client));
  }
}
