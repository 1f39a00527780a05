/*
 * Dagger factory for a SerializersModule: get() takes one serializer from each provider and passes
 * both to NetworkModule's provideSerializersModule, which must not return null.
 * SessionProviderFactory takes a provider of this same type to build a Json.
 */
package app.di2;

import api.serializers.AppointmentCategorySerializer;
import api.serializers.AvailableAppointmentTimesSerializer;

/**
 * Factory that combines the two serializer sets into a kotlinx.serialization.modules.SerializersModule.
 */
public final class ApiServiceProviderFactory implements dagger.internal.Factory<kotlinx.serialization.modules.SerializersModule> {
  private final javax.inject.Provider<AvailableAppointmentTimesSerializer> firstProvider;

  private final javax.inject.Provider<AppointmentCategorySerializer> secondProvider;

  public ApiServiceProviderFactory(javax.inject.Provider<AvailableAppointmentTimesSerializer> firstProvider,
      javax.inject.Provider<AppointmentCategorySerializer> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public kotlinx.serialization.modules.SerializersModule get() {
    // Both providers are queried on each call, first then second, so provideSerializersModule runs
    // once for every get().
    return provideApiService(firstProvider.get(), secondProvider.get());
  }

  public static ApiServiceProviderFactory create(javax.inject.Provider<AvailableAppointmentTimesSerializer> firstProvider,
      javax.inject.Provider<AppointmentCategorySerializer> secondProvider) {
    // create only stores the providers; nothing is resolved until get() runs.
    return new ApiServiceProviderFactory(firstProvider, secondProvider);
  }

  /**
   * Argument order matches provideSerializersModule: the AvailableAppointmentTimesSerializer goes
   * first and the AppointmentCategorySerializer second.
   */
  public static kotlinx.serialization.modules.SerializersModule provideApiService(AvailableAppointmentTimesSerializer moduleSerializers,
      AppointmentCategorySerializer extraSerializers) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.NetworkModuleProvider.provideSerializersModule(moduleSerializers, extraSerializers));
  }
}
