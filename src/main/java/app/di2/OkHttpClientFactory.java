/*
 * Input-free Dagger factory for OkHttpClient. create() returns a shared instance, and get() calls
 * NetworkModuleProvider.createOkHttpClient and null-checks the result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public static OkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkHttpClient() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.NetworkModuleProvider.createOkHttpClient());
  }

  /**
   * Nested holder so that the single factory instance is built lazily, when create() first reads
   * INSTANCE.
   */
  private abstract static class InstanceHolder {
    private static final OkHttpClientFactory INSTANCE = new OkHttpClientFactory();
  }
}
