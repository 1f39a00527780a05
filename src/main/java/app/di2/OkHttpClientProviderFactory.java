/*
 * Dagger factory that builds an OkHttpClient from a ConnectivityInterceptor using NetworkModule's
 * provideNetworkClient, and fails fast on a null result.
 */
package app.di2;

import app.network.ConnectivityInterceptor;
import okhttp3.OkHttpClient;

public final class OkHttpClientProviderFactory implements dagger.internal.Factory<OkHttpClient> {
  private final javax.inject.Provider<ConnectivityInterceptor> provider;

  public OkHttpClientProviderFactory(javax.inject.Provider<ConnectivityInterceptor> provider) {
    this.provider = provider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is fetched on every get(), and provideNetworkClient is called again each
    // time.
    return provideOkHttpClient(provider.get());
  }

  public static OkHttpClientProviderFactory create(
      javax.inject.Provider<ConnectivityInterceptor> provider) {
    // Only stores the provider; nothing is resolved until get().
    return new OkHttpClientProviderFactory(provider);
  }

  public static OkHttpClient provideOkHttpClient(ConnectivityInterceptor connectivityInterceptor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.NetworkModuleProvider.provideNetworkClient(connectivityInterceptor));
  }
}
