package app.di2;

import serialization.ExtraSerializers;
import serialization.ModuleSerializers;

/**
 * Factory that combines the two serializer sets into a wm.d_2.
 */
public final class ApiServiceProviderFactory implements qg.c_2<wm.d_2> {
  private final hi.a_2<ModuleSerializers> firstProvider;

  private final hi.a_2<ExtraSerializers> secondProvider;

  public ApiServiceProviderFactory(hi.a_2<ModuleSerializers> firstProvider,
      hi.a_2<ExtraSerializers> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public wm.d_2 get() {
    // SessionProviderFactory consumes this result, so the serializers registered here shape the
    // JSON session.
    return provideApiService(firstProvider.get(), secondProvider.get());
  }

  public static ApiServiceProviderFactory create(hi.a_2<ModuleSerializers> firstProvider,
      hi.a_2<ExtraSerializers> secondProvider) {
    return new ApiServiceProviderFactory(firstProvider, secondProvider);
  }

  /**
   * Module serializers come first and extra serializers second, matching
   * NetworkModule.provideApiService.
   */
  public static wm.d_2 provideApiService(ModuleSerializers moduleSerializers,
      ExtraSerializers extraSerializers) {
    return qg.e_2.f(NetworkModule.provider.provideApiService(moduleSerializers, extraSerializers));
  }
}
