/*
 * Dagger factory that builds a TimedCache from a TimeProvider2 through ThrottleModule's
 * provideThrottle and rejects a null result.
 */
package app.di2;

import app.time.TimeProvider2;
import app.api.service.TimedCache;

public final class DeviceProviderFactory implements dagger.internal.Factory<TimedCache> {
  private final javax.inject.Provider<TimeProvider2> provider;

  public DeviceProviderFactory(javax.inject.Provider<TimeProvider2> provider) {
    this.provider = provider;
  }

  @Override
  public TimedCache get() {
    // The TimeProvider2 is fetched from the provider on each get(), so provideThrottle runs once
    // per call.
    return provideDevice(provider.get());
  }

  public static DeviceProviderFactory create(javax.inject.Provider<TimeProvider2> provider) {
    return new DeviceProviderFactory(provider);
  }

  public static TimedCache provideDevice(TimeProvider2 timeProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ThrottleModule.ThrottleModuleProvider.provideThrottle(timeProvider));
  }
}
