package app.di2;

import okhttp3.OkHttpClient;

/**
 * Factory for the HTTP client that combines the JSON session with an OkHttpClient.
 */
public final class NetworkRepositoryProviderFactory implements qg.c_2<wg.c_2> {
  private final hi.a_2<um.c_2> firstProvider;

  private final hi.a_2<OkHttpClient> secondProvider;

  public NetworkRepositoryProviderFactory(hi.a_2<um.c_2> firstProvider,
      hi.a_2<OkHttpClient> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public wg.c_2 get() {
    // The um.c_2 argument comes from the provider that SessionProviderFactory supplies the same
    // type for.
    return provideNetworkRepository(firstProvider.get(), secondProvider.get());
  }

  public static NetworkRepositoryProviderFactory create(
      hi.a_2<um.c_2> firstProvider,
      hi.a_2<OkHttpClient> secondProvider) {
    return new NetworkRepositoryProviderFactory(firstProvider, secondProvider);
  }

  /**
   * The OkHttpClient passed here is the underlying engine for the Ktor client that is returned.
   */
  public static wg.c_2 provideNetworkRepository(um.c_2 json, OkHttpClient okHttpClient) {
    return qg.e_2.f(NetworkModule.provider.provideKtorHttpClient(json, okHttpClient));
  }
}
