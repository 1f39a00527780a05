/*
 * Dagger factory that yields a SourceSync by calling DaoProvider.provideEventDao with the
 * StarryDatabase its provider supplies.
 */
package app.di2;

import app.sync.SourceSync;
import com.norrovex.quasar.StarryDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MediaDaoFactory implements Factory<SourceSync> {
  private final DaoProvider module;

  private final Provider<StarryDatabase> databaseProvider;

  public MediaDaoFactory(DaoProvider module, Provider<StarryDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SourceSync get() {
    // The database is resolved on each call and the module's result is null-checked in
    // provideMediaDao before it reaches the caller.
    return provideMediaDao(module, databaseProvider.get());
  }

  public static MediaDaoFactory create(DaoProvider module,
      Provider<StarryDatabase> databaseProvider) {
    return new MediaDaoFactory(module, databaseProvider);
  }

  public static SourceSync provideMediaDao(DaoProvider instance, StarryDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventDao(database));
  }
}
