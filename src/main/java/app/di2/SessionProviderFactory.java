/*
 * Dagger factory that turns a SerializersModule into a kotlinx Json instance through
 * NetworkModule's provideJson and throws NullPointerException if that returns null.
 */
package app.di2;

public final class SessionProviderFactory implements dagger.internal.Factory<kotlinx.serialization.json.Json> {
  private final javax.inject.Provider<kotlinx.serialization.modules.SerializersModule> provider;

  public SessionProviderFactory(javax.inject.Provider<kotlinx.serialization.modules.SerializersModule> provider) {
    this.provider = provider;
  }

  @Override
  public kotlinx.serialization.json.Json get() {
    // ApiServiceProviderFactory produces the SerializersModule type taken here, and
    // NetworkRepositoryProviderFactory takes the Json type returned.
    return provideSession(provider.get());
  }

  public static SessionProviderFactory create(javax.inject.Provider<kotlinx.serialization.modules.SerializersModule> provider) {
    return new SessionProviderFactory(provider);
  }

  public static kotlinx.serialization.json.Json provideSession(kotlinx.serialization.modules.SerializersModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.NetworkModuleProvider.provideJson(module));
  }
}
