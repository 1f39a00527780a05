/*
 * Dagger factory for an OkHttpClient: get() pulls a base OkHttpClient, an UnsafeSslConfig and
 * three interceptors from five providers and hands them to NetworkModule's createLocalHostClient,
 * whose result must not be null. OkHttpClientProviderFactory produces the same OkHttpClient type
 * from a ConnectivityInterceptor.
 */
package app.di2;

import app.connectivity.UnsafeSslConfig;
import app.network.BaseUrlInterceptor;
import app.network.CredentialsAuthInterceptor;
import app.network.TimeoutInterceptor;
import okhttp3.OkHttpClient;

public final class HttpClientProviderFactory implements dagger.internal.Factory<OkHttpClient> {
  /**
   * The input and the output share the OkHttpClient type, so this factory takes one OkHttpClient
   * binding as input to produce another.
   */
  private final javax.inject.Provider<OkHttpClient> firstProvider;

  private final javax.inject.Provider<UnsafeSslConfig> secondProvider;

  private final javax.inject.Provider<CredentialsAuthInterceptor> thirdProvider;

  private final javax.inject.Provider<BaseUrlInterceptor> fourthProvider;

  private final javax.inject.Provider<TimeoutInterceptor> fifthProvider;

  public HttpClientProviderFactory(javax.inject.Provider<OkHttpClient> firstProvider,
      javax.inject.Provider<UnsafeSslConfig> secondProvider,
      javax.inject.Provider<CredentialsAuthInterceptor> thirdProvider,
      javax.inject.Provider<BaseUrlInterceptor> fourthProvider,
      javax.inject.Provider<TimeoutInterceptor> fifthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  @Override
  public OkHttpClient get() {
    // The providers are queried in field order, first to fifth, on every call, and each value
    // lands in the matching parameter of provideHttpClient.
    return provideHttpClient(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
  }

  public static HttpClientProviderFactory create(
      javax.inject.Provider<OkHttpClient> firstProvider,
      javax.inject.Provider<UnsafeSslConfig> secondProvider,
      javax.inject.Provider<CredentialsAuthInterceptor> thirdProvider,
      javax.inject.Provider<BaseUrlInterceptor> fourthProvider,
      javax.inject.Provider<TimeoutInterceptor> fifthProvider) {
    // Only stores the five providers; none of them is resolved here.
    return new HttpClientProviderFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }

  /**
   * Static, so callers that already hold resolved values rather than providers can build the
   * client directly.
   */
  public static OkHttpClient provideHttpClient(OkHttpClient baseClient, UnsafeSslConfig sslConfig,
      CredentialsAuthInterceptor authInterceptor, BaseUrlInterceptor baseUrlInterceptor,
      TimeoutInterceptor timeoutInterceptor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.NetworkModuleProvider.createLocalHostClient(baseClient, sslConfig, authInterceptor, baseUrlInterceptor, timeoutInterceptor));
  }
}
