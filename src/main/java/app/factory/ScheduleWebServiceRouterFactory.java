package app.factory;

import app.cloudapi.CloudApi;
import app.cloudapi.DiagnosticsApi;
import app.connectivity.NetworkSource;
import app.flow.AppCoroutineScope;
import hi.a_2;
import qg.c_2;

/**
 * Yields a new ScheduleWebServiceRouter per get(), with the usual four dependencies.
 */
public final class ScheduleWebServiceRouterFactory implements c_2<ScheduleWebServiceRouter> {
  private final a_2<DiagnosticsApi> diagnosticsApiProvider;

  private final a_2<CloudApi> cloudApiProvider;

  private final a_2<NetworkSource> networkSourceProvider;

  private final a_2<AppCoroutineScope> scopeProvider;

  public ScheduleWebServiceRouterFactory(a_2<DiagnosticsApi> diagnosticsApiProvider,
        a_2<CloudApi> cloudApiProvider, a_2<NetworkSource> networkSourceProvider,
        a_2<AppCoroutineScope> scopeProvider) {
    // No dependency is resolved here. Resolution happens in get() each time.
    this.diagnosticsApiProvider = diagnosticsApiProvider;
    this.cloudApiProvider = cloudApiProvider;
    this.networkSourceProvider = networkSourceProvider;
    this.scopeProvider = scopeProvider;
  }

  public static ScheduleWebServiceRouterFactory create(a_2<DiagnosticsApi> diagnosticsApiProvider,
        a_2<CloudApi> cloudApiProvider, a_2<NetworkSource> networkSourceProvider,
        a_2<AppCoroutineScope> scopeProvider) {
    return new ScheduleWebServiceRouterFactory(diagnosticsApiProvider, cloudApiProvider,
        networkSourceProvider, scopeProvider);
  }

  /**
   * Static path for prebuilt dependencies. The argument order is tied to the router's constructor.
   */
  public static ScheduleWebServiceRouter newInstance(DiagnosticsApi diagnosticsApi,
        CloudApi cloudApi, NetworkSource networkSource, AppCoroutineScope scope) {
    return new ScheduleWebServiceRouter(diagnosticsApi, cloudApi, networkSource, scope);
  }

  @Override
  public ScheduleWebServiceRouter get() {
    // The dependencies are fetched again per call, so no two routers are guaranteed to share
    // instances from this factory.
    return newInstance(diagnosticsApiProvider.get(), cloudApiProvider.get(),
        networkSourceProvider.get(), scopeProvider.get());
  }
}
