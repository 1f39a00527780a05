package app.di2;

import app.coroutines.ScopeHandle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that asks the module for a new default scope handle on every get().
 */
public final class DefaultScopeFactory implements Factory<ScopeHandle> {
  private final CoroutineScopeModule module;

  public DefaultScopeFactory(CoroutineScopeModule module) {
    this.module = module;
  }

  @Override
  public ScopeHandle get() {
    return provideDefaultScope(module);
  }

  public static DefaultScopeFactory create(CoroutineScopeModule module) {
    return new DefaultScopeFactory(module);
  }

  /**
   * A null handle from the module throws NullPointerException.
   */
  public static ScopeHandle provideDefaultScope(CoroutineScopeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultScope());
  }
}
