package app.di2;

import app.coroutines.ScopeHandle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that asks the module for a new supervisor scope handle on every get().
 */
public final class SupervisorScopeFactory implements Factory<ScopeHandle> {
  private final CoroutineScopeModule module;

  public SupervisorScopeFactory(CoroutineScopeModule module) {
    this.module = module;
  }

  @Override
  public ScopeHandle get() {
    return provideSupervisorScope(module);
  }

  public static SupervisorScopeFactory create(CoroutineScopeModule module) {
    return new SupervisorScopeFactory(module);
  }

  /**
   * A null handle from the module throws NullPointerException.
   */
  public static ScopeHandle provideSupervisorScope(CoroutineScopeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSupervisorScope());
  }
}
