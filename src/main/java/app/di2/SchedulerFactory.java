/*
 * Dagger factory that returns SystemServiceProvider.provideLogger(), null-checked; it needs no
 * Context or other provider.
 */
package app.di2;

import app.logging.Logger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulerFactory implements Factory<Logger> {
  private final SystemServiceProvider module;

  public SchedulerFactory(SystemServiceProvider module) {
    this.module = module;
  }

  @Override
  public Logger get() {
    return provideScheduler(module);
  }

  public static SchedulerFactory create(SystemServiceProvider module) {
    return new SchedulerFactory(module);
  }

  public static Logger provideScheduler(SystemServiceProvider instance) {
    // Each get() asks the module again, and any sharing of the Logger depends on the module or the
    // binding's scope.
    return Preconditions.checkNotNullFromProvides(instance.provideLogger());
  }
}
