/*
 * Abstract holder of one static method that passes the database to DaoProvider.provideBookingDao
 * and null-checks the AppointmentListTransaction it returns; it declares no get() of its own.
 */
package app.di2;

import app.sync.AppointmentListTransaction;
import com.norrovex.quasar.StarryDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ChannelDaoFactory implements Factory<AppointmentListTransaction> {
  public static AppointmentListTransaction provideChannelDao(DaoProvider instance,
      StarryDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideBookingDao(database));
  }
}
