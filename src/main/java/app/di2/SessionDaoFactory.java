/*
 * Dagger factory yielding an AccountRepository by passing the StarryDatabase from its provider to
 * DaoProvider.provideJournalDao.
 */
package app.di2;

import app.sync.AccountRepository;
import com.norrovex.quasar.StarryDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionDaoFactory implements Factory<AccountRepository> {
  private final DaoProvider module;

  private final Provider<StarryDatabase> databaseProvider;

  public SessionDaoFactory(DaoProvider module, Provider<StarryDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AccountRepository get() {
    return provideSessionDao(module, databaseProvider.get());
  }

  public static SessionDaoFactory create(DaoProvider module,
      Provider<StarryDatabase> databaseProvider) {
    return new SessionDaoFactory(module, databaseProvider);
  }

  public static AccountRepository provideSessionDao(DaoProvider instance,
      StarryDatabase database) {
    // A null from provideJournalDao is never handed on; checkNotNullFromProvides throws a
    // NullPointerException instead. get() supplies a freshly resolved database on each call.
    return Preconditions.checkNotNullFromProvides(instance.provideJournalDao(database));
  }
}
