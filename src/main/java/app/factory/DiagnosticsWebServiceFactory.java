/*
 * Dagger factory that builds a DiagnosticsWebService around a DiagnosticsApi from the injected
 * provider.
 */
package app.factory;

import app.cloudapi.DiagnosticsApi;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class DiagnosticsWebServiceFactory implements Factory<DiagnosticsWebService> {
  private final Provider<DiagnosticsApi> diagnosticsApiProvider;

  public DiagnosticsWebServiceFactory(Provider<DiagnosticsApi> diagnosticsApiProvider) {
    this.diagnosticsApiProvider = diagnosticsApiProvider;
  }

  public static DiagnosticsWebServiceFactory create(Provider<DiagnosticsApi> diagnosticsApiProvider) {
    return new DiagnosticsWebServiceFactory(diagnosticsApiProvider);
  }

  /**
   * Direct construction path that bypasses the provider.
   */
  public static DiagnosticsWebService newInstance(DiagnosticsApi diagnosticsApi) {
    return new DiagnosticsWebService(diagnosticsApi);
  }

  @Override
  public DiagnosticsWebService get() {
    // Each call reads the provider and builds a fresh DiagnosticsWebService; this factory shares
    // no instance between calls.
    return newInstance(diagnosticsApiProvider.get());
  }
}
