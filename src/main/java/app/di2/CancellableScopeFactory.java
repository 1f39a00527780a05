/*
 * Dagger factory whose get() returns CoroutineScopeModule.provideCancellableScope(), null-checked.
 * It takes no providers, so its only state is the module given to the constructor.
 */
package app.di2;

import kotlinx.coroutines.flow.MutableStateFlow;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CancellableScopeFactory implements Factory<MutableStateFlow> {
  private final CoroutineScopeModule module;

  public CancellableScopeFactory(CoroutineScopeModule module) {
    this.module = module;
  }

  @Override
  public MutableStateFlow get() {
    return provideCancellableScope(module);
  }

  public static CancellableScopeFactory create(CoroutineScopeModule module) {
    return new CancellableScopeFactory(module);
  }

  /**
   * CoroutineScopeModule builds a new flow on every call, so two get() calls yield two distinct
   * flows.
   */
  public static MutableStateFlow provideCancellableScope(CoroutineScopeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCancellableScope());
  }
}
