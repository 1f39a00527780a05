package app.di2;

import app.connectivity.UrlConfig;
import app.cloudapi.DiagnosticsApi;

/**
 * Factory for DiagnosticsApi, built from an injected client and URL config.
 */
public final class DeviceRepositoryProviderFactory implements qg.c_2<DiagnosticsApi> {
  private final hi.a_2<wg.c_2> firstProvider;

  private final hi.a_2<UrlConfig> secondProvider;

  public DeviceRepositoryProviderFactory(hi.a_2<wg.c_2> firstProvider,
      hi.a_2<UrlConfig> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public DiagnosticsApi get() {
    // Each call reads both providers afresh, so it gets whatever instances their own scoping hands
    // out.
    return provideDeviceRepository(firstProvider.get(), secondProvider.get());
  }

  public static DeviceRepositoryProviderFactory create(
      hi.a_2<wg.c_2> firstProvider,
      hi.a_2<UrlConfig> secondProvider) {
    return new DeviceRepositoryProviderFactory(firstProvider, secondProvider);
  }

  /**
   * Argument order must match NetworkModule.provideDiagnosticsApi: client first, then config.
   */
  public static DiagnosticsApi provideDeviceRepository(wg.c_2 client, UrlConfig config) {
    return qg.e_2.f(NetworkModule.provider.provideDiagnosticsApi(client, config));
  }
}
