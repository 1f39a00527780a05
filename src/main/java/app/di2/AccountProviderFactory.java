/*
 * Dagger factory that hands out the MutableStateFlow returned by provideTimerScope on the
 * CoroutineScopeModule it holds, with a null check on that result.
 */
package app.di2;

public final class AccountProviderFactory implements dagger.internal.Factory<kotlinx.coroutines.flow.MutableStateFlow> {
  private final CoroutineScopeModule provider;

  public AccountProviderFactory(CoroutineScopeModule provider) {
    this.provider = provider;
  }

  @Override
  public kotlinx.coroutines.flow.MutableStateFlow get() {
    return provideAccount(provider);
  }

  public static AccountProviderFactory create(CoroutineScopeModule provider) {
    return new AccountProviderFactory(provider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if provideTimerScope returns null, and
   * the module is asked again on every call.
   */
  public static kotlinx.coroutines.flow.MutableStateFlow provideAccount(CoroutineScopeModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTimerScope());
  }
}
