package app.factory;

import app.cloudapi.CloudApi;
import app.cloudapi.DiagnosticsApi;
import app.connectivity.NetworkSource;
import app.flow.AppCoroutineScope;
import hi.a_2;
import qg.c_2;

/**
 * Yields a new CloudSecondWebService per get(), with the same wiring as CloudFirstWebService.
 */
public final class CloudSecondWebServiceFactory implements c_2<CloudSecondWebService> {
  private final a_2<DiagnosticsApi> diagnosticsApiProvider;

  private final a_2<CloudApi> cloudApiProvider;

  private final a_2<NetworkSource> networkSourceProvider;

  private final a_2<AppCoroutineScope> scopeProvider;

  public CloudSecondWebServiceFactory(a_2<DiagnosticsApi> diagnosticsApiProvider,
        a_2<CloudApi> cloudApiProvider, a_2<NetworkSource> networkSourceProvider,
        a_2<AppCoroutineScope> scopeProvider) {
    // The fields are stored unresolved, so construction has no side effects.
    this.diagnosticsApiProvider = diagnosticsApiProvider;
    this.cloudApiProvider = cloudApiProvider;
    this.networkSourceProvider = networkSourceProvider;
    this.scopeProvider = scopeProvider;
  }

  public static CloudSecondWebServiceFactory create(a_2<DiagnosticsApi> diagnosticsApiProvider,
        a_2<CloudApi> cloudApiProvider, a_2<NetworkSource> networkSourceProvider,
        a_2<AppCoroutineScope> scopeProvider) {
    return new CloudSecondWebServiceFactory(diagnosticsApiProvider, cloudApiProvider,
        networkSourceProvider, scopeProvider);
  }

  /**
   * Static path for prebuilt dependencies. The argument order must match the service's
   * constructor.
   */
  public static CloudSecondWebService newInstance(DiagnosticsApi diagnosticsApi,
        CloudApi cloudApi, NetworkSource networkSource, AppCoroutineScope scope) {
    return new CloudSecondWebService(diagnosticsApi, cloudApi, networkSource, scope);
  }

  @Override
  public CloudSecondWebService get() {
    // Each call fetches the four dependencies again before building.
    return newInstance(diagnosticsApiProvider.get(), cloudApiProvider.get(),
        networkSourceProvider.get(), scopeProvider.get());
  }
}
