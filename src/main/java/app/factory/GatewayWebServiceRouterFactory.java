/*
 * Dagger factory for GatewayWebServiceRouter, assembled from a DiagnosticsApi, a CloudApi, a
 * NetworkSource and an AppCoroutineScope. The constructor and create() just store the four
 * providers. get() resolves them once each, in declaration order, and newInstance passes the
 * values positionally to the router constructor. No router is cached, so every get() call returns
 * a new instance.
 */
package app.factory;

import app.cloudapi.CloudApi;
import app.cloudapi.DiagnosticsApi;
import app.connectivity.NetworkSource;
import app.flow.AppCoroutineScope;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class GatewayWebServiceRouterFactory implements Factory<GatewayWebServiceRouter> {
  private final Provider<DiagnosticsApi> diagnosticsApiProvider;

  private final Provider<CloudApi> cloudApiProvider;

  private final Provider<NetworkSource> networkSourceProvider;

  private final Provider<AppCoroutineScope> scopeProvider;

  public GatewayWebServiceRouterFactory(Provider<DiagnosticsApi> diagnosticsApiProvider,
        Provider<CloudApi> cloudApiProvider, Provider<NetworkSource> networkSourceProvider,
        Provider<AppCoroutineScope> scopeProvider) {
    this.diagnosticsApiProvider = diagnosticsApiProvider;
    this.cloudApiProvider = cloudApiProvider;
    this.networkSourceProvider = networkSourceProvider;
    this.scopeProvider = scopeProvider;
  }

  public static GatewayWebServiceRouterFactory create(Provider<DiagnosticsApi> diagnosticsApiProvider,
        Provider<CloudApi> cloudApiProvider, Provider<NetworkSource> networkSourceProvider,
        Provider<AppCoroutineScope> scopeProvider) {
    return new GatewayWebServiceRouterFactory(diagnosticsApiProvider, cloudApiProvider,
        networkSourceProvider, scopeProvider);
  }

  /**
   * Direct construction path; keep the argument order in step with the GatewayWebServiceRouter
   * constructor.
   */
  public static GatewayWebServiceRouter newInstance(DiagnosticsApi diagnosticsApi,
        CloudApi cloudApi, NetworkSource networkSource, AppCoroutineScope scope) {
    return new GatewayWebServiceRouter(diagnosticsApi, cloudApi, networkSource, scope);
  }

  @Override
  public GatewayWebServiceRouter get() {
    return newInstance(diagnosticsApiProvider.get(), cloudApiProvider.get(),
        networkSourceProvider.get(), scopeProvider.get());
  }
}
