/*
 * Dagger factory that returns CoroutineScopeModule.provideUnconfinedScope(), null-checked, using
 * only the module given at construction.
 */
package app.di2;

import kotlinx.coroutines.flow.MutableStateFlow;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnconfinedScopeFactory implements Factory<MutableStateFlow> {
  private final CoroutineScopeModule module;

  public UnconfinedScopeFactory(CoroutineScopeModule module) {
    this.module = module;
  }

  @Override
  public MutableStateFlow get() {
    return provideUnconfinedScope(module);
  }

  public static UnconfinedScopeFactory create(CoroutineScopeModule module) {
    return new UnconfinedScopeFactory(module);
  }

  public static MutableStateFlow provideUnconfinedScope(CoroutineScopeModule instance) {
    // The module allocates a new flow per call, so two get() calls never return the same flow
    // object.
    return Preconditions.checkNotNullFromProvides(instance.provideUnconfinedScope());
  }
}
