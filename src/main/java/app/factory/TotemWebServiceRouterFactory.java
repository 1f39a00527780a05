/*
 * Dagger factory that builds TotemWebServiceRouter objects from four providers: a DiagnosticsApi,
 * a CloudApi, a NetworkSource and an AppCoroutineScope. The constructor and create() only store
 * the providers. get() reads each provider once, in that order, and passes the values to
 * newInstance, which calls the router constructor with the same order. No instance is kept, so
 * every get() yields a new router.
 */
package app.factory;

import app.cloudapi.CloudApi;
import app.cloudapi.DiagnosticsApi;
import app.connectivity.NetworkSource;
import app.flow.AppCoroutineScope;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class TotemWebServiceRouterFactory implements Factory<TotemWebServiceRouter> {
  private final Provider<DiagnosticsApi> diagnosticsApiProvider;

  private final Provider<CloudApi> cloudApiProvider;

  private final Provider<NetworkSource> networkSourceProvider;

  private final Provider<AppCoroutineScope> scopeProvider;

  public TotemWebServiceRouterFactory(Provider<DiagnosticsApi> diagnosticsApiProvider,
        Provider<CloudApi> cloudApiProvider, Provider<NetworkSource> networkSourceProvider,
        Provider<AppCoroutineScope> scopeProvider) {
    this.diagnosticsApiProvider = diagnosticsApiProvider;
    this.cloudApiProvider = cloudApiProvider;
    this.networkSourceProvider = networkSourceProvider;
    this.scopeProvider = scopeProvider;
  }

  public static TotemWebServiceRouterFactory create(Provider<DiagnosticsApi> diagnosticsApiProvider,
        Provider<CloudApi> cloudApiProvider, Provider<NetworkSource> networkSourceProvider,
        Provider<AppCoroutineScope> scopeProvider) {
    return new TotemWebServiceRouterFactory(diagnosticsApiProvider, cloudApiProvider,
        networkSourceProvider, scopeProvider);
  }

  /**
   * Can be called directly, for example in tests, to bypass the providers.
   */
  public static TotemWebServiceRouter newInstance(DiagnosticsApi diagnosticsApi, CloudApi cloudApi,
        NetworkSource networkSource, AppCoroutineScope scope) {
    return new TotemWebServiceRouter(diagnosticsApi, cloudApi, networkSource, scope);
  }

  @Override
  public TotemWebServiceRouter get() {
    return newInstance(diagnosticsApiProvider.get(), cloudApiProvider.get(),
        networkSourceProvider.get(), scopeProvider.get());
  }
}
