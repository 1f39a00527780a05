/*
 * Dagger factory that yields a SyncRepository from DaoProvider.provideDoctorDao, feeding it the
 * StarryDatabase its provider returns.
 */
package app.di2;

import app.sync.SyncRepository;
import com.norrovex.quasar.StarryDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContactDaoFactory implements Factory<SyncRepository> {
  private final DaoProvider module;

  private final Provider<StarryDatabase> databaseProvider;

  public ContactDaoFactory(DaoProvider module, Provider<StarryDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SyncRepository get() {
    // get() looks up the database again on each call and delegates to the static method, which can
    // also be called with an explicit module and database.
    return provideContactDao(module, databaseProvider.get());
  }

  public static ContactDaoFactory create(DaoProvider module,
      Provider<StarryDatabase> databaseProvider) {
    return new ContactDaoFactory(module, databaseProvider);
  }

  public static SyncRepository provideContactDao(DaoProvider instance, StarryDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideDoctorDao(database));
  }
}
