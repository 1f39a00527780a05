package app.factory;

import app.cloudapi.DiagnosticsApi;
import hi.a_2;
import qg.c_2;

/**
 * Each get() returns a new DiagnosticsWebService, which needs only DiagnosticsApi.
 */
public final class DiagnosticsWebServiceFactory implements c_2<DiagnosticsWebService> {
  private final a_2<DiagnosticsApi> diagnosticsApiProvider;

  public DiagnosticsWebServiceFactory(a_2<DiagnosticsApi> diagnosticsApiProvider) {
    this.diagnosticsApiProvider = diagnosticsApiProvider;
  }

  public static DiagnosticsWebServiceFactory create(a_2<DiagnosticsApi> diagnosticsApiProvider) {
    return new DiagnosticsWebServiceFactory(diagnosticsApiProvider);
  }

  public static DiagnosticsWebService newInstance(DiagnosticsApi diagnosticsApi) {
    return new DiagnosticsWebService(diagnosticsApi);
  }

  @Override
  public DiagnosticsWebService get() {
    // DiagnosticsApi is looked up again for every service built.
    return newInstance(diagnosticsApiProvider.get());
  }
}
