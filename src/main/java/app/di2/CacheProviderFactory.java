/*
 * Stateless Dagger factory that returns the LocalStore from CoreModule.provider's
 * provideLocalStore and is shared through one lazily created instance.
 */
package app.di2;

import storage.LocalStore;

public final class CacheProviderFactory implements dagger.internal.Factory<LocalStore> {
  @Override
  public LocalStore get() {
    return provideCache();
  }

  public static CacheProviderFactory instance() {
    return SingletonHolder.INSTANCE;
  }

  public static LocalStore provideCache() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CoreModule.provider.provideLocalStore());
  }

  /**
   * INSTANCE is built when this holder class first loads, which is on the first instance() call.
   */
  private abstract static class SingletonHolder {
    private static final CacheProviderFactory INSTANCE = new CacheProviderFactory();
  }
}
