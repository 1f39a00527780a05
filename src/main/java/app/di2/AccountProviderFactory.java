package app.di2;

/**
 * Factory for the timer coroutine scope taken from the held CoroutineScopeModule.
 */
public final class AccountProviderFactory implements dagger.internal.Factory<vl.x_2> {
  private final CoroutineScopeModule provider;

  public AccountProviderFactory(CoroutineScopeModule provider) {
    this.provider = provider;
  }

  @Override
  public vl.x_2 get() {
    return provideAccount(provider);
  }

  public static AccountProviderFactory create(CoroutineScopeModule provider) {
    return new AccountProviderFactory(provider);
  }

  /**
   * Uses the timer scope, unlike SettingsProviderFactory, which asks the same module for the
   * background scope.
   */
  public static vl.x_2 provideAccount(CoroutineScopeModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTimerScope());
  }
}
