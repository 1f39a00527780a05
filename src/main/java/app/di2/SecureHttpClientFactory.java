/*
 * Dagger factory that builds an OkHttpClient from a base OkHttpClient, a
 * SingleTokenAuthInterceptor, a TimeoutInterceptor and an UnauthorizedLogoutInterceptor. All four
 * go to NetworkModule.NetworkModuleProvider.createCloudClient. get() resolves every provider on
 * each call, in constructor order, and the static method null-checks what the module builds.
 */
package app.di2;

import app.network.SingleTokenAuthInterceptor;
import app.network.TimeoutInterceptor;
import app.network.UnauthorizedLogoutInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class SecureHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient> clientProvider;

  /**
   * Field names do not follow the types. configProvider yields the SingleTokenAuthInterceptor,
   * authProvider the TimeoutInterceptor and interceptorProvider the UnauthorizedLogoutInterceptor.
   */
  private final Provider<SingleTokenAuthInterceptor> configProvider;

  private final Provider<TimeoutInterceptor> authProvider;

  private final Provider<UnauthorizedLogoutInterceptor> interceptorProvider;

  public SecureHttpClientFactory(Provider<OkHttpClient> clientProvider,
      Provider<SingleTokenAuthInterceptor> configProvider, Provider<TimeoutInterceptor> authProvider,
      Provider<UnauthorizedLogoutInterceptor> interceptorProvider) {
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.authProvider = authProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideSecureHttpClient(clientProvider.get(), configProvider.get(), authProvider.get(), interceptorProvider.get());
  }

  public static SecureHttpClientFactory create(Provider<OkHttpClient> clientProvider,
      Provider<SingleTokenAuthInterceptor> configProvider,
      Provider<TimeoutInterceptor> authProvider, Provider<UnauthorizedLogoutInterceptor> interceptorProvider) {
    return new SecureHttpClientFactory(clientProvider, configProvider, authProvider, interceptorProvider);
  }

  /**
   * The parameter order mirrors createCloudClient: base client, token interceptor, timeout
   * interceptor, logout interceptor. Since all four types differ, the compiler rejects any swapped
   * argument.
   */
  public static OkHttpClient provideSecureHttpClient(OkHttpClient client,
      SingleTokenAuthInterceptor config, TimeoutInterceptor auth,
      UnauthorizedLogoutInterceptor interceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.NetworkModuleProvider.createCloudClient(client, config, auth, interceptor));
  }
}
