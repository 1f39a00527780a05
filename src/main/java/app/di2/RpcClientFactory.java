/*
 * Supplies the HttpClient that NetworkModuleProvider.provideLocalHttpClient assembles. It is
 * shaped like the factory that calls provideCloudHttpClient, and only the module method differs.
 */
package app.di2;

import io.ktor.client.HttpClient;
import kotlinx.serialization.json.Json;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Dagger factory for HttpClient. It pairs a Json with an OkHttpClient, both fetched on every
 * get() without caching.
 */
public final class RpcClientFactory implements Factory<HttpClient> {
  private final Provider<Json> userProvider;

  private final Provider<OkHttpClient> clientProvider;

  public RpcClientFactory(Provider<Json> userProvider, Provider<OkHttpClient> clientProvider) {
    this.userProvider = userProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public HttpClient get() {
    return provideRpcClient(userProvider.get(), clientProvider.get());
  }

  public static RpcClientFactory create(Provider<Json> userProvider,
      Provider<OkHttpClient> clientProvider) {
    return new RpcClientFactory(userProvider, clientProvider);
  }

  /**
   * Usable without a provider when both inputs are already at hand. The module's return value is
   * null-checked, so a null surfaces as a NullPointerException here.
   */
  public static HttpClient provideRpcClient(Json user, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.NetworkModuleProvider.provideLocalHttpClient(user, client));
  }
}
