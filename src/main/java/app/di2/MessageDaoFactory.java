/*
 * Dagger factory that produces a CpeConfigRepository by handing the StarryDatabase from its
 * provider to DaoProvider.provideCalendarDao.
 */
package app.di2;

import app.sync.CpeConfigRepository;
import com.norrovex.quasar.StarryDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageDaoFactory implements Factory<CpeConfigRepository> {
  private final DaoProvider module;

  private final Provider<StarryDatabase> databaseProvider;

  public MessageDaoFactory(DaoProvider module, Provider<StarryDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CpeConfigRepository get() {
    return provideMessageDao(module, databaseProvider.get());
  }

  public static MessageDaoFactory create(DaoProvider module,
      Provider<StarryDatabase> databaseProvider) {
    return new MessageDaoFactory(module, databaseProvider);
  }

  public static CpeConfigRepository provideMessageDao(DaoProvider instance, StarryDatabase database) {
    // checkNotNullFromProvides turns a null from provideCalendarDao into a NullPointerException,
    // so get() never returns null. This static form also serves callers that already hold both
    // arguments.
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarDao(database));
  }
}
