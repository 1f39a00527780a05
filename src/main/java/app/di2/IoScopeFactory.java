/*
 * Dagger factory returning CoroutineScopeModule.provideIoScope() after a null check, with the
 * module as its only state.
 */
package app.di2;

import kotlinx.coroutines.flow.MutableStateFlow;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IoScopeFactory implements Factory<MutableStateFlow> {
  private final CoroutineScopeModule module;

  public IoScopeFactory(CoroutineScopeModule module) {
    this.module = module;
  }

  @Override
  public MutableStateFlow get() {
    return provideIoScope(module);
  }

  public static IoScopeFactory create(CoroutineScopeModule module) {
    return new IoScopeFactory(module);
  }

  public static MutableStateFlow provideIoScope(CoroutineScopeModule instance) {
    // Every call reaches the module, which returns a newly created flow each time.
    return Preconditions.checkNotNullFromProvides(instance.provideIoScope());
  }
}
