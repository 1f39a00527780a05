package app.di2;

import app.http.HttpClient;
import app.serialization.JsonFormat;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Dagger factory for HttpClient. It pairs a JsonFormat with an OkHttpClient, both fetched on every
 * get() without caching.
 */
public final class RpcClientFactory implements Factory<HttpClient> {
  private final Provider<JsonFormat> userProvider;

  private final Provider<OkHttpClient> clientProvider;

  public RpcClientFactory(Provider<JsonFormat> userProvider, Provider<OkHttpClient> clientProvider) {
    this.userProvider = userProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public HttpClient get() {
    return provideRpcClient(userProvider.get(), clientProvider.get());
  }

  public static RpcClientFactory create(Provider<JsonFormat> userProvider,
      Provider<OkHttpClient> clientProvider) {
    return new RpcClientFactory(userProvider, clientProvider);
  }

  /**
   * Argument order is format, then client. A null result from the module throws
   * NullPointerException.
   */
  public static HttpClient provideRpcClient(JsonFormat user, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provider.provideRpcClient(user, client));
  }
}
