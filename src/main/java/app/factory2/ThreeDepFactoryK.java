/*
 * Builds a new ThreeDepProductK on each get call from an argument object, a Dispatchers and a
 * FlowSource. The constructor and create only store three providers. get queries them and passes
 * the values to the static createInstance, which callers can also use directly.
 */
package app.factory2;

import app.coroutines.Dispatchers;
import flow.FlowSource;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ThreeDepFactoryK implements Factory<ThreeDepProductK> {

  private final Provider<ThreeDepProductK.ThreeDepProductKArg> firstProvider;

  private final Provider<Dispatchers> secondProvider;

  private final Provider<FlowSource> thirdProvider;

  public ThreeDepFactoryK(Provider<ThreeDepProductK.ThreeDepProductKArg> firstProvider,
      Provider<Dispatchers> secondProvider, Provider<FlowSource> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public ThreeDepProductK get() {
    // Arguments are evaluated left to right, so the providers are queried first, second, third,
    // once each per call, with nothing cached between calls.
    return createInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static ThreeDepFactoryK create(
      Provider<ThreeDepProductK.ThreeDepProductKArg> firstProvider,
      Provider<Dispatchers> secondProvider, Provider<FlowSource> thirdProvider) {
    return new ThreeDepFactoryK(firstProvider, secondProvider, thirdProvider);
  }

  public static ThreeDepProductK createInstance(ThreeDepProductK.ThreeDepProductKArg arg,
                                                Dispatchers dispatchers, FlowSource flowSource) {
    return new ThreeDepProductK(arg, dispatchers, flowSource);
  }
}
