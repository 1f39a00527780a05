/*
 * Dagger factory that yields a DeviceRepository by calling DaoProvider.provideFavoriteDao with the
 * StarryDatabase from its provider.
 */
package app.di2;

import app.sync.DeviceRepository;
import com.norrovex.quasar.StarryDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StickerDaoFactory implements Factory<DeviceRepository> {
  private final DaoProvider module;

  private final Provider<StarryDatabase> databaseProvider;

  public StickerDaoFactory(DaoProvider module, Provider<StarryDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DeviceRepository get() {
    // The database is looked up per call and combined with the stored module; a null from the
    // module method ends in a NullPointerException.
    return provideStickerDao(module, databaseProvider.get());
  }

  public static StickerDaoFactory create(DaoProvider module,
      Provider<StarryDatabase> databaseProvider) {
    return new StickerDaoFactory(module, databaseProvider);
  }

  public static DeviceRepository provideStickerDao(DaoProvider instance, StarryDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideFavoriteDao(database));
  }
}
