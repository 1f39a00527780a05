/*
 * Dagger factory that turns a TimeProvider2 from its provider into a TimeProvider via
 * TimeModule.TimeModuleProvider.provideClock.
 */
package app.di2;

import app.time.TimeProvider;
import app.time.TimeProvider2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<TimeProvider> {
  private final Provider<TimeProvider2> dependencyProvider;

  public RepositoryFactory(Provider<TimeProvider2> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public TimeProvider get() {
    return provideRepository(dependencyProvider.get());
  }

  public static RepositoryFactory create(Provider<TimeProvider2> dependencyProvider) {
    return new RepositoryFactory(dependencyProvider);
  }

  public static TimeProvider provideRepository(TimeProvider2 dependency) {
    // The dependency is fetched on each get() call, and a null from provideClock is turned into a
    // NullPointerException by checkNotNullFromProvides rather than returned.
    return Preconditions.checkNotNullFromProvides(TimeModule.TimeModuleProvider.provideClock(dependency));
  }
}
