/*
 * Dagger factory that produces ConfigWebServiceRouter objects from a DiagnosticsApi, a CloudApi, a
 * NetworkSource and an AppCoroutineScope, each supplied by its own provider. The constructor and
 * create() only keep the providers. get() resolves the providers once per call in that order and
 * routes the values through newInstance into the router constructor. Because the factory stores no
 * router, each get() returns a new one.
 */
package app.factory;

import app.cloudapi.CloudApi;
import app.cloudapi.DiagnosticsApi;
import app.connectivity.NetworkSource;
import app.flow.AppCoroutineScope;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ConfigWebServiceRouterFactory implements Factory<ConfigWebServiceRouter> {
  private final Provider<DiagnosticsApi> diagnosticsApiProvider;

  private final Provider<CloudApi> cloudApiProvider;

  private final Provider<NetworkSource> networkSourceProvider;

  private final Provider<AppCoroutineScope> scopeProvider;

  public ConfigWebServiceRouterFactory(Provider<DiagnosticsApi> diagnosticsApiProvider,
        Provider<CloudApi> cloudApiProvider, Provider<NetworkSource> networkSourceProvider,
        Provider<AppCoroutineScope> scopeProvider) {
    this.diagnosticsApiProvider = diagnosticsApiProvider;
    this.cloudApiProvider = cloudApiProvider;
    this.networkSourceProvider = networkSourceProvider;
    this.scopeProvider = scopeProvider;
  }

  public static ConfigWebServiceRouterFactory create(Provider<DiagnosticsApi> diagnosticsApiProvider,
        Provider<CloudApi> cloudApiProvider, Provider<NetworkSource> networkSourceProvider,
        Provider<AppCoroutineScope> scopeProvider) {
    return new ConfigWebServiceRouterFactory(diagnosticsApiProvider, cloudApiProvider,
        networkSourceProvider, scopeProvider);
  }

  /**
   * Static path that needs no providers, useful where the four dependencies are already built.
   */
  public static ConfigWebServiceRouter newInstance(DiagnosticsApi diagnosticsApi, CloudApi cloudApi,
        NetworkSource networkSource, AppCoroutineScope scope) {
    return new ConfigWebServiceRouter(diagnosticsApi, cloudApi, networkSource, scope);
  }

  @Override
  public ConfigWebServiceRouter get() {
    return newInstance(diagnosticsApiProvider.get(), cloudApiProvider.get(),
        networkSourceProvider.get(), scopeProvider.get());
  }
}
