/*
 * Dagger factory for a Ktor HttpClient: get() combines a kotlinx Json instance and an OkHttpClient
 * from its providers through NetworkModule's provideDefaultHttpClient, and throws
 * NullPointerException if that returns null.
 */
package app.di2;

import okhttp3.OkHttpClient;

public final class NetworkRepositoryProviderFactory implements dagger.internal.Factory<io.ktor.client.HttpClient> {
  private final javax.inject.Provider<kotlinx.serialization.json.Json> firstProvider;

  /**
   * Both OkHttpClientProviderFactory and HttpClientProviderFactory produce this type, so which
   * client arrives here depends on how the component binds it.
   */
  private final javax.inject.Provider<OkHttpClient> secondProvider;

  public NetworkRepositoryProviderFactory(javax.inject.Provider<kotlinx.serialization.json.Json> firstProvider,
      javax.inject.Provider<OkHttpClient> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public io.ktor.client.HttpClient get() {
    // The kotlinx.serialization.json.Json argument comes from the provider that SessionProviderFactory supplies the same
    // type for.
    return provideNetworkRepository(firstProvider.get(), secondProvider.get());
  }

  public static NetworkRepositoryProviderFactory create(
      javax.inject.Provider<kotlinx.serialization.json.Json> firstProvider,
      javax.inject.Provider<OkHttpClient> secondProvider) {
    // Only stores the providers; resolution waits until get().
    return new NetworkRepositoryProviderFactory(firstProvider, secondProvider);
  }

  /**
   * Json goes first and OkHttpClient second; DeviceRepositoryProviderFactory and
   * RemoteRepositoryProviderFactory both take this HttpClient type as input.
   */
  public static io.ktor.client.HttpClient provideNetworkRepository(kotlinx.serialization.json.Json json, OkHttpClient okHttpClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.NetworkModuleProvider.provideDefaultHttpClient(json, okHttpClient));
  }
}
