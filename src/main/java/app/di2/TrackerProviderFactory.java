/*
 * Stateless Dagger factory that returns the Hasher from CoreModule.CoreModuleProvider's
 * provideStorage and rejects a null result.
 */
package app.di2;

import crypto.Hasher;

public final class TrackerProviderFactory implements dagger.internal.Factory<Hasher> {
  @Override
  public Hasher get() {
    return provideTracker();
  }

  /**
   * INSTANCE is created when SingletonHolder first loads, which happens on the first call here.
   */
  public static TrackerProviderFactory instance() {
    return SingletonHolder.INSTANCE;
  }

  public static Hasher provideTracker() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CoreModule.CoreModuleProvider.provideStorage());
  }

  private abstract static class SingletonHolder {
    private static final TrackerProviderFactory INSTANCE = new TrackerProviderFactory();
  }
}
