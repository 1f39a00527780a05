package app.factory;

import app.cloudapi.CloudApi;
import app.cloudapi.DiagnosticsApi;
import app.connectivity.NetworkSource;
import app.flow.AppCoroutineScope;
import hi.a_2;
import qg.c_2;

/**
 * Yields a new UnitWebServiceRouter per get(), wired the same way as the other routers.
 */
public final class UnitWebServiceRouterFactory implements c_2<UnitWebServiceRouter> {
  private final a_2<DiagnosticsApi> diagnosticsApiProvider;

  private final a_2<CloudApi> cloudApiProvider;

  private final a_2<NetworkSource> networkSourceProvider;

  private final a_2<AppCoroutineScope> scopeProvider;

  public UnitWebServiceRouterFactory(a_2<DiagnosticsApi> diagnosticsApiProvider,
        a_2<CloudApi> cloudApiProvider, a_2<NetworkSource> networkSourceProvider,
        a_2<AppCoroutineScope> scopeProvider) {
    // The fields are saved unresolved, and lookup happens per get().
    this.diagnosticsApiProvider = diagnosticsApiProvider;
    this.cloudApiProvider = cloudApiProvider;
    this.networkSourceProvider = networkSourceProvider;
    this.scopeProvider = scopeProvider;
  }

  public static UnitWebServiceRouterFactory create(a_2<DiagnosticsApi> diagnosticsApiProvider,
        a_2<CloudApi> cloudApiProvider, a_2<NetworkSource> networkSourceProvider,
        a_2<AppCoroutineScope> scopeProvider) {
    return new UnitWebServiceRouterFactory(diagnosticsApiProvider, cloudApiProvider,
        networkSourceProvider, scopeProvider);
  }

  /**
   * Static path for callers holding the dependencies. The argument order must match the
   * constructor.
   */
  public static UnitWebServiceRouter newInstance(DiagnosticsApi diagnosticsApi, CloudApi cloudApi,
        NetworkSource networkSource, AppCoroutineScope scope) {
    return new UnitWebServiceRouter(diagnosticsApi, cloudApi, networkSource, scope);
  }

  @Override
  public UnitWebServiceRouter get() {
    // Each call fetches the four dependencies again, in constructor order.
    return newInstance(diagnosticsApiProvider.get(), cloudApiProvider.get(),
        networkSourceProvider.get(), scopeProvider.get());
  }
}
