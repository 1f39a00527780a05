/*
 * Dagger factory that null-checks and returns the flow from CoroutineScopeModule.provideMainScope,
 * using only its stored module.
 */
package app.di2;

import kotlinx.coroutines.flow.MutableStateFlow;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainScopeFactory implements Factory<MutableStateFlow> {
  private final CoroutineScopeModule module;

  public MainScopeFactory(CoroutineScopeModule module) {
    this.module = module;
  }

  @Override
  public MutableStateFlow get() {
    return provideMainScope(module);
  }

  public static MainScopeFactory create(CoroutineScopeModule module) {
    return new MainScopeFactory(module);
  }

  public static MutableStateFlow provideMainScope(CoroutineScopeModule instance) {
    // No caching here: the module builds a new flow per call, so each get() yields a distinct one.
    return Preconditions.checkNotNullFromProvides(instance.provideMainScope());
  }
}
