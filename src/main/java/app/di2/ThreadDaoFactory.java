/*
 * Dagger factory that yields a GroupDao by passing the StarryDatabase from its provider to
 * DaoProvider.provideGroupDao.
 */
package app.di2;

import app.sync.GroupDao;
import com.norrovex.quasar.StarryDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ThreadDaoFactory implements Factory<GroupDao> {
  private final DaoProvider module;

  private final Provider<StarryDatabase> databaseProvider;

  public ThreadDaoFactory(DaoProvider module, Provider<StarryDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public GroupDao get() {
    // Each get() resolves the database again and delegates to the static method, where the
    // module's result is null-checked.
    return provideThreadDao(module, databaseProvider.get());
  }

  public static ThreadDaoFactory create(DaoProvider module,
      Provider<StarryDatabase> databaseProvider) {
    return new ThreadDaoFactory(module, databaseProvider);
  }

  public static GroupDao provideThreadDao(DaoProvider instance, StarryDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideGroupDao(database));
  }
}
