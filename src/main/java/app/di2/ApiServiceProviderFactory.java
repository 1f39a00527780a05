package app.di2;

import serialization.ExtraSerializers;
import serialization.ModuleSerializers;

/**
 * Factory that combines the two serializer sets into a kotlinx.serialization.modules.SerializersModule.
 */
public final class ApiServiceProviderFactory implements dagger.internal.Factory<kotlinx.serialization.modules.SerializersModule> {
  private final javax.inject.Provider<ModuleSerializers> firstProvider;

  private final javax.inject.Provider<ExtraSerializers> secondProvider;

  public ApiServiceProviderFactory(javax.inject.Provider<ModuleSerializers> firstProvider,
      javax.inject.Provider<ExtraSerializers> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public kotlinx.serialization.modules.SerializersModule get() {
    // SessionProviderFactory consumes this result, so the serializers registered here shape the
    // JSON session.
    return provideApiService(firstProvider.get(), secondProvider.get());
  }

  public static ApiServiceProviderFactory create(javax.inject.Provider<ModuleSerializers> firstProvider,
      javax.inject.Provider<ExtraSerializers> secondProvider) {
    return new ApiServiceProviderFactory(firstProvider, secondProvider);
  }

  /**
   * Module serializers come first and extra serializers second, matching
   * NetworkModule.provideApiService.
   */
  public static kotlinx.serialization.modules.SerializersModule provideApiService(ModuleSerializers moduleSerializers,
      ExtraSerializers extraSerializers) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.provider.provideApiService(moduleSerializers, extraSerializers));
  }
}
