/*
 * Dagger factory producing an AccountApi from
 * NetworkModule.NetworkModuleProvider.provideCategoryApi, which takes an HttpClient and a
 * UrlConfig. No module instance is held, since the provider method is static.
 */
package app.di2;

import app.cloudapi.AccountApi;
import app.connectivity.UrlConfig;
import io.ktor.client.HttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteServiceFactory implements Factory<AccountApi> {
  private final Provider<HttpClient> serviceProvider;

  private final Provider<UrlConfig> configProvider;

  public RemoteServiceFactory(Provider<HttpClient> serviceProvider,
      Provider<UrlConfig> configProvider) {
    this.serviceProvider = serviceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AccountApi get() {
    // The HttpClient is resolved before the UrlConfig on every call. Both are passed straight
    // through, and provideRemoteService throws a NullPointerException if provideCategoryApi
    // returns null.
    return provideRemoteService(serviceProvider.get(), configProvider.get());
  }

  public static RemoteServiceFactory create(Provider<HttpClient> serviceProvider,
      Provider<UrlConfig> configProvider) {
    return new RemoteServiceFactory(serviceProvider, configProvider);
  }

  public static AccountApi provideRemoteService(HttpClient service, UrlConfig config) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.NetworkModuleProvider.provideCategoryApi(service, config));
  }
}
