/*
 * Input-free Dagger factory for TimeProvider2. create() hands out one shared instance, and get()
 * calls TimeModuleProvider.provideTimeProvider and null-checks the result.
 */
package app.di2;

import app.time.TimeProvider2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultConfigFactory implements Factory<TimeProvider2> {
  @Override
  public TimeProvider2 get() {
    return provideDefaultConfig();
  }

  public static DefaultConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeProvider2 provideDefaultConfig() {
    return Preconditions.checkNotNullFromProvides(TimeModule.TimeModuleProvider.provideTimeProvider());
  }

  /**
   * The holder defers building the shared factory until create() first reads INSTANCE, and class
   * initialization runs it once.
   */
  private abstract static class InstanceHolder {
    private static final DefaultConfigFactory INSTANCE = new DefaultConfigFactory();
  }
}
