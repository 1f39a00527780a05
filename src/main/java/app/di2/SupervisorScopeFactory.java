/*
 * Dagger factory whose get() returns the null-checked flow from
 * CoroutineScopeModule.provideSupervisorScope, with the module as its only field.
 */
package app.di2;

import kotlinx.coroutines.flow.MutableStateFlow;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupervisorScopeFactory implements Factory<MutableStateFlow> {
  private final CoroutineScopeModule module;

  public SupervisorScopeFactory(CoroutineScopeModule module) {
    this.module = module;
  }

  @Override
  public MutableStateFlow get() {
    return provideSupervisorScope(module);
  }

  public static SupervisorScopeFactory create(CoroutineScopeModule module) {
    return new SupervisorScopeFactory(module);
  }

  public static MutableStateFlow provideSupervisorScope(CoroutineScopeModule instance) {
    // The module creates a new flow on every invocation, so this factory hands out a different
    // flow each time get() runs.
    return Preconditions.checkNotNullFromProvides(instance.provideSupervisorScope());
  }
}
