package app.factory;

import app.cloudapi.CloudApi;
import app.cloudapi.DiagnosticsApi;
import app.connectivity.NetworkSource;
import app.flow.AppCoroutineScope;
import hi.a_2;
import qg.c_2;

/**
 * Yields a new ControlWebServiceRouter per get(), wired the same way as the sibling routers.
 */
public final class ControlWebServiceRouterFactory implements c_2<ControlWebServiceRouter> {
  private final a_2<DiagnosticsApi> diagnosticsApiProvider;

  private final a_2<CloudApi> cloudApiProvider;

  private final a_2<NetworkSource> networkSourceProvider;

  private final a_2<AppCoroutineScope> scopeProvider;

  public ControlWebServiceRouterFactory(a_2<DiagnosticsApi> diagnosticsApiProvider,
        a_2<CloudApi> cloudApiProvider, a_2<NetworkSource> networkSourceProvider,
        a_2<AppCoroutineScope> scopeProvider) {
    // The fields are kept unresolved until get(), so construction never touches the dependencies.
    this.diagnosticsApiProvider = diagnosticsApiProvider;
    this.cloudApiProvider = cloudApiProvider;
    this.networkSourceProvider = networkSourceProvider;
    this.scopeProvider = scopeProvider;
  }

  public static ControlWebServiceRouterFactory create(a_2<DiagnosticsApi> diagnosticsApiProvider,
        a_2<CloudApi> cloudApiProvider, a_2<NetworkSource> networkSourceProvider,
        a_2<AppCoroutineScope> scopeProvider) {
    return new ControlWebServiceRouterFactory(diagnosticsApiProvider, cloudApiProvider,
        networkSourceProvider, scopeProvider);
  }

  /**
   * Static path for prebuilt dependencies. The parameter order follows the router's constructor.
   */
  public static ControlWebServiceRouter newInstance(DiagnosticsApi diagnosticsApi, CloudApi cloudApi,
        NetworkSource networkSource, AppCoroutineScope scope) {
    return new ControlWebServiceRouter(diagnosticsApi, cloudApi, networkSource, scope);
  }

  @Override
  public ControlWebServiceRouter get() {
    // All four dependencies are fetched again on each call, in constructor order.
    return newInstance(diagnosticsApiProvider.get(), cloudApiProvider.get(),
        networkSourceProvider.get(), scopeProvider.get());
  }
}
