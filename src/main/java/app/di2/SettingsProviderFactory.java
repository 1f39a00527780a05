/*
 * Dagger factory that returns the MutableStateFlow given by provideBackgroundScope on the
 * CoroutineScopeModule it holds, with a null check.
 */
package app.di2;

public final class SettingsProviderFactory implements dagger.internal.Factory<kotlinx.coroutines.flow.MutableStateFlow> {
  /**
   * Like AccountProviderFactory, it holds the module itself rather than a javax.inject.Provider,
   * so the module is called directly on each get().
   */
  private final CoroutineScopeModule provider;

  public SettingsProviderFactory(CoroutineScopeModule provider) {
    this.provider = provider;
  }

  @Override
  public kotlinx.coroutines.flow.MutableStateFlow get() {
    return provideSettings(provider);
  }

  public static SettingsProviderFactory create(CoroutineScopeModule provider) {
    return new SettingsProviderFactory(provider);
  }

  public static kotlinx.coroutines.flow.MutableStateFlow provideSettings(CoroutineScopeModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBackgroundScope());
  }
}
