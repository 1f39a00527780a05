package app.di2;

import app.connectivity.UrlConfig;
import app.cloudapi.SystemApi;

/**
 * Factory for SystemApi, built from the shared HTTP client and URL config.
 */
public final class RemoteRepositoryProviderFactory implements qg.c_2<SystemApi> {
  private final hi.a_2<wg.c_2> firstProvider;

  private final hi.a_2<UrlConfig> secondProvider;

  public RemoteRepositoryProviderFactory(hi.a_2<wg.c_2> firstProvider,
      hi.a_2<UrlConfig> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public SystemApi get() {
    // Uses the same inputs as DeviceRepositoryProviderFactory, so both APIs share the client and
    // base URL.
    return provideRemoteRepository(firstProvider.get(), secondProvider.get());
  }

  public static RemoteRepositoryProviderFactory create(
      hi.a_2<wg.c_2> firstProvider,
      hi.a_2<UrlConfig> secondProvider) {
    return new RemoteRepositoryProviderFactory(firstProvider, secondProvider);
  }

  public static SystemApi provideRemoteRepository(wg.c_2 client, UrlConfig config) {
    return qg.e_2.f(NetworkModule.provider.provideSystemApi(client, config));
  }
}
