/*
 * Stateless Dagger factory that returns the Decrypter from CoreModule.CoreModuleProvider's
 * provideSettingsStore and is shared through one lazily created instance.
 */
package app.di2;

import crypto.Decrypter;

public final class StorageProviderFactory implements dagger.internal.Factory<Decrypter> {
  @Override
  public Decrypter get() {
    return provideStorage();
  }

  public static StorageProviderFactory instance() {
    return SingletonHolder.INSTANCE;
  }

  /**
   * Runs on every get() and throws NullPointerException if provideSettingsStore returns null.
   */
  public static Decrypter provideStorage() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CoreModule.CoreModuleProvider.provideSettingsStore());
  }

  private abstract static class SingletonHolder {
    private static final StorageProviderFactory INSTANCE = new StorageProviderFactory();
  }
}
