/*
 * Dagger factory producing an AppointmentSyncTransaction by calling DaoProvider.provideHistoryDao
 * with the StarryDatabase its provider returns.
 */
package app.di2;

import app.sync.AppointmentSyncTransaction;
import com.norrovex.quasar.StarryDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserDaoFactory implements Factory<AppointmentSyncTransaction> {
  private final DaoProvider module;

  private final Provider<StarryDatabase> databaseProvider;

  public UserDaoFactory(DaoProvider module, Provider<StarryDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AppointmentSyncTransaction get() {
    return provideUserDao(module, databaseProvider.get());
  }

  public static UserDaoFactory create(DaoProvider module,
      Provider<StarryDatabase> databaseProvider) {
    return new UserDaoFactory(module, databaseProvider);
  }

  public static AppointmentSyncTransaction provideUserDao(DaoProvider instance,
      StarryDatabase database) {
    // checkNotNullFromProvides guarantees a non-null result or a NullPointerException. get()
    // fetches the database afresh every call, and the static form also takes explicit arguments.
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryDao(database));
  }
}
