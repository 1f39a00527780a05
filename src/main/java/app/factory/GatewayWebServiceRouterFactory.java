package app.factory;

import app.cloudapi.CloudApi;
import app.cloudapi.DiagnosticsApi;
import app.connectivity.NetworkSource;
import app.flow.AppCoroutineScope;
import hi.a_2;
import qg.c_2;

/**
 * Yields a new GatewayWebServiceRouter per get(), using the shared four-dependency wiring.
 */
public final class GatewayWebServiceRouterFactory implements c_2<GatewayWebServiceRouter> {
  private final a_2<DiagnosticsApi> diagnosticsApiProvider;

  private final a_2<CloudApi> cloudApiProvider;

  private final a_2<NetworkSource> networkSourceProvider;

  private final a_2<AppCoroutineScope> scopeProvider;

  public GatewayWebServiceRouterFactory(a_2<DiagnosticsApi> diagnosticsApiProvider,
        a_2<CloudApi> cloudApiProvider, a_2<NetworkSource> networkSourceProvider,
        a_2<AppCoroutineScope> scopeProvider) {
    // Only the fields are kept here. Resolution waits until get().
    this.diagnosticsApiProvider = diagnosticsApiProvider;
    this.cloudApiProvider = cloudApiProvider;
    this.networkSourceProvider = networkSourceProvider;
    this.scopeProvider = scopeProvider;
  }

  public static GatewayWebServiceRouterFactory create(a_2<DiagnosticsApi> diagnosticsApiProvider,
        a_2<CloudApi> cloudApiProvider, a_2<NetworkSource> networkSourceProvider,
        a_2<AppCoroutineScope> scopeProvider) {
    return new GatewayWebServiceRouterFactory(diagnosticsApiProvider, cloudApiProvider,
        networkSourceProvider, scopeProvider);
  }

  /**
   * Static path for prebuilt dependencies. Keep this order in step with the router's constructor.
   */
  public static GatewayWebServiceRouter newInstance(DiagnosticsApi diagnosticsApi,
        CloudApi cloudApi, NetworkSource networkSource, AppCoroutineScope scope) {
    return new GatewayWebServiceRouter(diagnosticsApi, cloudApi, networkSource, scope);
  }

  @Override
  public GatewayWebServiceRouter get() {
    // All four dependencies are fetched again on each call.
    return newInstance(diagnosticsApiProvider.get(), cloudApiProvider.get(),
        networkSourceProvider.get(), scopeProvider.get());
  }
}
