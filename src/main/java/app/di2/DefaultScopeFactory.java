/*
 * Dagger factory that returns the null-checked flow from CoroutineScopeModule.provideDefaultScope,
 * using only the module passed in at construction.
 */
package app.di2;

import kotlinx.coroutines.flow.MutableStateFlow;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultScopeFactory implements Factory<MutableStateFlow> {
  private final CoroutineScopeModule module;

  public DefaultScopeFactory(CoroutineScopeModule module) {
    this.module = module;
  }

  @Override
  public MutableStateFlow get() {
    return provideDefaultScope(module);
  }

  public static DefaultScopeFactory create(CoroutineScopeModule module) {
    return new DefaultScopeFactory(module);
  }

  /**
   * The module creates a fresh flow per call, so get() never reuses a previous result.
   */
  public static MutableStateFlow provideDefaultScope(CoroutineScopeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultScope());
  }
}
