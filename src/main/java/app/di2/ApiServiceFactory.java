/*
 * Supplies the HttpClient that NetworkModuleProvider.provideCloudHttpClient builds. get() and the
 * static provideApiService differ only in that get() first resolves both inputs from their
 * providers.
 */
package app.di2;

import io.ktor.client.HttpClient;
import kotlinx.serialization.json.Json;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Dagger factory for HttpClient built from Json and OkHttpClient, both fetched on every
 * get().
 */
public final class ApiServiceFactory implements Factory<HttpClient> {
  private final Provider<Json> userProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ApiServiceFactory(Provider<Json> userProvider, Provider<OkHttpClient> clientProvider) {
    this.userProvider = userProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public HttpClient get() {
    return provideApiService(userProvider.get(), clientProvider.get());
  }

  public static ApiServiceFactory create(Provider<Json> userProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ApiServiceFactory(userProvider, clientProvider);
  }

  /**
   * Can be called directly with a Json and an OkHttpClient. A null from provideCloudHttpClient is
   * never returned: checkNotNullFromProvides throws a NullPointerException instead.
   */
  public static HttpClient provideApiService(Json user, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.NetworkModuleProvider.provideCloudHttpClient(user, client));
  }
}
