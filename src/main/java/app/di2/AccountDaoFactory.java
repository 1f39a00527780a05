/*
 * Dagger factory that yields a UnitDataSource by handing the StarryDatabase from its provider to
 * DaoProvider.provideAlarmDao. get() routes through the static provideAccountDao, and create()
 * only wraps the constructor.
 */
package app.di2;

import app.sync.UnitDataSource;
import com.norrovex.quasar.StarryDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountDaoFactory implements Factory<UnitDataSource> {
  private final DaoProvider module;

  private final Provider<StarryDatabase> databaseProvider;

  public AccountDaoFactory(DaoProvider module, Provider<StarryDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UnitDataSource get() {
    // The database is looked up from its provider on every get() call, before the module method
    // runs, so this factory holds no instance of its own.
    return provideAccountDao(module, databaseProvider.get());
  }

  public static AccountDaoFactory create(DaoProvider module,
      Provider<StarryDatabase> databaseProvider) {
    return new AccountDaoFactory(module, databaseProvider);
  }

  public static UnitDataSource provideAccountDao(DaoProvider instance, StarryDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlarmDao(database));
  }
}
