package app.factory;

import app.cloudapi.CloudApi;
import app.cloudapi.DiagnosticsApi;
import app.connectivity.NetworkSource;
import app.flow.AppCoroutineScope;
import hi.a_2;
import qg.c_2;

/**
 * Yields a new ZoneWebServiceRouter per get(), using the same wiring as the other routers.
 */
public final class ZoneWebServiceRouterFactory implements c_2<ZoneWebServiceRouter> {
  private final a_2<DiagnosticsApi> diagnosticsApiProvider;

  private final a_2<CloudApi> cloudApiProvider;

  private final a_2<NetworkSource> networkSourceProvider;

  private final a_2<AppCoroutineScope> scopeProvider;

  public ZoneWebServiceRouterFactory(a_2<DiagnosticsApi> diagnosticsApiProvider,
        a_2<CloudApi> cloudApiProvider, a_2<NetworkSource> networkSourceProvider,
        a_2<AppCoroutineScope> scopeProvider) {
    // The fields are saved without being resolved, so lookup is deferred to get().
    this.diagnosticsApiProvider = diagnosticsApiProvider;
    this.cloudApiProvider = cloudApiProvider;
    this.networkSourceProvider = networkSourceProvider;
    this.scopeProvider = scopeProvider;
  }

  public static ZoneWebServiceRouterFactory create(a_2<DiagnosticsApi> diagnosticsApiProvider,
        a_2<CloudApi> cloudApiProvider, a_2<NetworkSource> networkSourceProvider,
        a_2<AppCoroutineScope> scopeProvider) {
    return new ZoneWebServiceRouterFactory(diagnosticsApiProvider, cloudApiProvider,
        networkSourceProvider, scopeProvider);
  }

  /**
   * Static path for callers holding the dependencies. Keep this order in step with the
   * constructor.
   */
  public static ZoneWebServiceRouter newInstance(DiagnosticsApi diagnosticsApi, CloudApi cloudApi,
        NetworkSource networkSource, AppCoroutineScope scope) {
    return new ZoneWebServiceRouter(diagnosticsApi, cloudApi, networkSource, scope);
  }

  @Override
  public ZoneWebServiceRouter get() {
    // Every call fetches all four dependencies again.
    return newInstance(diagnosticsApiProvider.get(), cloudApiProvider.get(),
        networkSourceProvider.get(), scopeProvider.get());
  }
}
