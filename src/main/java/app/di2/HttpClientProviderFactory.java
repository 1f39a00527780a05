package app.di2;

import app.connectivity.UnsafeSslConfig;
import app.network.BaseUrlInterceptor;
import app.network.CredentialsAuthInterceptor;
import app.network.TimeoutInterceptor;
import okhttp3.OkHttpClient;

/**
 * Factory that layers SSL config and three interceptors onto a base OkHttpClient.
 */
public final class HttpClientProviderFactory implements qg.c_2<OkHttpClient> {
  private final hi.a_2<OkHttpClient> firstProvider;

  private final hi.a_2<UnsafeSslConfig> secondProvider;

  private final hi.a_2<CredentialsAuthInterceptor> thirdProvider;

  private final hi.a_2<BaseUrlInterceptor> fourthProvider;

  private final hi.a_2<TimeoutInterceptor> fifthProvider;

  public HttpClientProviderFactory(hi.a_2<OkHttpClient> firstProvider,
      hi.a_2<UnsafeSslConfig> secondProvider,
      hi.a_2<CredentialsAuthInterceptor> thirdProvider,
      hi.a_2<BaseUrlInterceptor> fourthProvider,
      hi.a_2<TimeoutInterceptor> fifthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  @Override
  public OkHttpClient get() {
    // The five providers are resolved in constructor order, so the argument positions must line up
    // with provideHttpClient's parameters.
    return provideHttpClient(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
  }

  public static HttpClientProviderFactory create(
      hi.a_2<OkHttpClient> firstProvider,
      hi.a_2<UnsafeSslConfig> secondProvider,
      hi.a_2<CredentialsAuthInterceptor> thirdProvider,
      hi.a_2<BaseUrlInterceptor> fourthProvider,
      hi.a_2<TimeoutInterceptor> fifthProvider) {
    return new HttpClientProviderFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }

  /**
   * The base client comes from OkHttpClientProviderFactory, which already carries the connectivity
   * interceptor.
   */
  public static OkHttpClient provideHttpClient(OkHttpClient baseClient, UnsafeSslConfig sslConfig,
      CredentialsAuthInterceptor authInterceptor, BaseUrlInterceptor baseUrlInterceptor,
      TimeoutInterceptor timeoutInterceptor) {
    // The order of the interceptor arguments follows
    // NetworkModule.provideOkHttpClientWithInterceptors; reordering here without changing that
    // method would bind the wrong objects, since the parameter types differ and it would not
    // compile.
    return qg.e_2.f(NetworkModule.provider.provideOkHttpClientWithInterceptors(baseClient, sslConfig, authInterceptor, baseUrlInterceptor, timeoutInterceptor));
  }
}
