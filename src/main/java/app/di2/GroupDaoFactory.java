/*
 * Dagger factory that yields a ReplicaSync by passing the StarryDatabase from its provider to
 * DaoProvider.provideItemDao.
 */
package app.di2;

import app.sync.ReplicaSync;
import com.norrovex.quasar.StarryDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GroupDaoFactory implements Factory<ReplicaSync> {
  private final DaoProvider module;

  private final Provider<StarryDatabase> databaseProvider;

  public GroupDaoFactory(DaoProvider module, Provider<StarryDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ReplicaSync get() {
    // The database is fetched per get() call and handed with the stored module to the static
    // method, which null-checks the module's result.
    return provideGroupDao(module, databaseProvider.get());
  }

  public static GroupDaoFactory create(DaoProvider module,
      Provider<StarryDatabase> databaseProvider) {
    return new GroupDaoFactory(module, databaseProvider);
  }

  public static ReplicaSync provideGroupDao(DaoProvider instance, StarryDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideItemDao(database));
  }
}
