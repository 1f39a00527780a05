package app.di2;

import app.network.ConnectivityInterceptor;
import okhttp3.OkHttpClient;

/**
 * Factory for the base OkHttpClient that carries the connectivity interceptor.
 */
public final class OkHttpClientProviderFactory implements qg.c_2<OkHttpClient> {
  private final hi.a_2<ConnectivityInterceptor> provider;

  public OkHttpClientProviderFactory(hi.a_2<ConnectivityInterceptor> provider) {
    this.provider = provider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(provider.get());
  }

  public static OkHttpClientProviderFactory create(
      hi.a_2<ConnectivityInterceptor> provider) {
    return new OkHttpClientProviderFactory(provider);
  }

  /**
   * HttpClientProviderFactory decorates this client further, so anything set here is inherited by
   * that client.
   */
  public static OkHttpClient provideOkHttpClient(ConnectivityInterceptor connectivityInterceptor) {
    return qg.e_2.f(NetworkModule.provider.provideBaseOkHttpClient(connectivityInterceptor));
  }
}
