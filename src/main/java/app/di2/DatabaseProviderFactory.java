/*
 * Stateless Dagger factory that returns CoreModule.provider's provideAppDatabase result and throws
 * NullPointerException if that result is null.
 */
package app.di2;

import database.AppDatabase;

public final class DatabaseProviderFactory implements dagger.internal.Factory<AppDatabase> {
  @Override
  public AppDatabase get() {
    return provideDatabase();
  }

  /**
   * The factory has no fields, so every caller can share this one instance.
   */
  public static DatabaseProviderFactory instance() {
    return SingletonHolder.INSTANCE;
  }

  public static AppDatabase provideDatabase() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CoreModule.provider.provideAppDatabase());
  }

  private abstract static class SingletonHolder {
    private static final DatabaseProviderFactory INSTANCE = new DatabaseProviderFactory();
  }
}
