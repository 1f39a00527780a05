package app.di2;

import app.settings.SettingsStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for SettingsStore, which needs only the module instance.
 */
public final class SchedulerFactory implements Factory<SettingsStore> {
  private final SystemServiceProvider module;

  public SchedulerFactory(SystemServiceProvider module) {
    this.module = module;
  }

  @Override
  public SettingsStore get() {
    return provideScheduler(module);
  }

  public static SchedulerFactory create(SystemServiceProvider module) {
    return new SchedulerFactory(module);
  }

  /**
   * The module method called here is the one shown, regardless of names. A null result throws.
   */
  public static SettingsStore provideScheduler(SystemServiceProvider instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogger());
  }
}
