/*
 * Dagger factory that derives an OkHttpClient from four inputs: a base OkHttpClient, an
 * UnsafeSslConfig, a CredentialsAuthInterceptor and a TimeoutInterceptor. All four go to
 * NetworkModule.NetworkModuleProvider.createUnsafeLocalClient. Each input has its own provider,
 * and get() resolves them in the order the constructor takes them.
 */
package app.di2;

import app.connectivity.UnsafeSslConfig;
import app.network.CredentialsAuthInterceptor;
import app.network.TimeoutInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class HttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<UnsafeSslConfig> configProvider;

  private final Provider<CredentialsAuthInterceptor> interceptorProvider;

  /**
   * Field names do not follow the types. authProvider holds the TimeoutInterceptor provider and
   * interceptorProvider the CredentialsAuthInterceptor one, so position, not name, decides where
   * each object goes.
   */
  private final Provider<TimeoutInterceptor> authProvider;

  public HttpClientFactory(Provider<OkHttpClient> clientProvider,
      Provider<UnsafeSslConfig> configProvider, Provider<CredentialsAuthInterceptor> interceptorProvider,
      Provider<TimeoutInterceptor> authProvider) {
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.interceptorProvider = interceptorProvider;
    this.authProvider = authProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideHttpClient(clientProvider.get(), configProvider.get(), interceptorProvider.get(), authProvider.get());
  }

  public static HttpClientFactory create(Provider<OkHttpClient> clientProvider,
      Provider<UnsafeSslConfig> configProvider, Provider<CredentialsAuthInterceptor> interceptorProvider,
      Provider<TimeoutInterceptor> authProvider) {
    return new HttpClientFactory(clientProvider, configProvider, interceptorProvider, authProvider);
  }

  /**
   * The argument order must match both get() and the module method. Swapping interceptor and auth
   * would not compile, because their types differ.
   */
  public static OkHttpClient provideHttpClient(OkHttpClient client, UnsafeSslConfig config,
      CredentialsAuthInterceptor interceptor, TimeoutInterceptor auth) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.NetworkModuleProvider.createUnsafeLocalClient(client, config, interceptor, auth));
  }
}
