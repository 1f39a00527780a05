package app.di2;

import app.time.TimeProvider2;
import app.api.service.TimedCache;

/**
 * Factory for TimedCache. The cache's expiry is driven by the injected time provider.
 */
public final class DeviceProviderFactory implements qg.c_2<TimedCache> {
  private final hi.a_2<TimeProvider2> provider;

  public DeviceProviderFactory(hi.a_2<TimeProvider2> provider) {
    this.provider = provider;
  }

  @Override
  public TimedCache get() {
    return provideDevice(provider.get());
  }

  public static DeviceProviderFactory create(hi.a_2<TimeProvider2> provider) {
    return new DeviceProviderFactory(provider);
  }

  /**
   * Passing in a different TimeProvider2, such as a fixed one in tests, changes when cached
   * entries count as stale.
   */
  public static TimedCache provideDevice(TimeProvider2 timeProvider) {
    return qg.e_2.f(ThrottleModule.provider.provideTimedCache(timeProvider));
  }
}
