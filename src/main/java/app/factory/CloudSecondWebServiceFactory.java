/*
 * Dagger factory for CloudSecondWebService that takes the same four dependencies as its sibling
 * factories: a DiagnosticsApi, a CloudApi, a NetworkSource and an AppCoroutineScope. Construction
 * and create() just store the providers. get() resolves them in declaration order and passes the
 * results to newInstance, which forwards them positionally to the service constructor. Nothing is
 * cached here, so every get() builds a fresh service.
 */
package app.factory;

import app.cloudapi.CloudApi;
import app.cloudapi.DiagnosticsApi;
import app.connectivity.NetworkSource;
import app.flow.AppCoroutineScope;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class CloudSecondWebServiceFactory implements Factory<CloudSecondWebService> {
  private final Provider<DiagnosticsApi> diagnosticsApiProvider;

  private final Provider<CloudApi> cloudApiProvider;

  private final Provider<NetworkSource> networkSourceProvider;

  private final Provider<AppCoroutineScope> scopeProvider;

  public CloudSecondWebServiceFactory(Provider<DiagnosticsApi> diagnosticsApiProvider,
        Provider<CloudApi> cloudApiProvider, Provider<NetworkSource> networkSourceProvider,
        Provider<AppCoroutineScope> scopeProvider) {
    this.diagnosticsApiProvider = diagnosticsApiProvider;
    this.cloudApiProvider = cloudApiProvider;
    this.networkSourceProvider = networkSourceProvider;
    this.scopeProvider = scopeProvider;
  }

  public static CloudSecondWebServiceFactory create(Provider<DiagnosticsApi> diagnosticsApiProvider,
        Provider<CloudApi> cloudApiProvider, Provider<NetworkSource> networkSourceProvider,
        Provider<AppCoroutineScope> scopeProvider) {
    return new CloudSecondWebServiceFactory(diagnosticsApiProvider, cloudApiProvider,
        networkSourceProvider, scopeProvider);
  }

  /**
   * Direct construction path; the argument order must match the CloudSecondWebService constructor.
   */
  public static CloudSecondWebService newInstance(DiagnosticsApi diagnosticsApi,
        CloudApi cloudApi, NetworkSource networkSource, AppCoroutineScope scope) {
    return new CloudSecondWebService(diagnosticsApi, cloudApi, networkSource, scope);
  }

  @Override
  public CloudSecondWebService get() {
    return newInstance(diagnosticsApiProvider.get(), cloudApiProvider.get(),
        networkSourceProvider.get(), scopeProvider.get());
  }
}
