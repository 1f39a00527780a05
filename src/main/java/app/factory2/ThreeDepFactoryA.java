/*
 * Builds a new ThreeDepProductA on each get call from an argument object, a Dispatchers and a
 * FlowSource. The constructor and create only store three providers. get queries them and hands
 * their values to the static createInstance, which callers can also use directly.
 */
package app.factory2;

import app.coroutines.Dispatchers;
import flow.FlowSource;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ThreeDepFactoryA implements Factory<ThreeDepProductA> {

  private final Provider<ThreeDepProductA.ThreeDepProductAArg> firstProvider;

  private final Provider<Dispatchers> secondProvider;

  private final Provider<FlowSource> thirdProvider;

  public ThreeDepFactoryA(Provider<ThreeDepProductA.ThreeDepProductAArg> firstProvider,
      Provider<Dispatchers> secondProvider, Provider<FlowSource> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public ThreeDepProductA get() {
    // Arguments are evaluated left to right, so the providers are queried first, second, third,
    // once each per call; no result is cached here.
    return createInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static ThreeDepFactoryA create(
      Provider<ThreeDepProductA.ThreeDepProductAArg> firstProvider,
      Provider<Dispatchers> secondProvider, Provider<FlowSource> thirdProvider) {
    return new ThreeDepFactoryA(firstProvider, secondProvider, thirdProvider);
  }

  public static ThreeDepProductA createInstance(ThreeDepProductA.ThreeDepProductAArg arg,
                                                Dispatchers dispatchers, FlowSource flowSource) {
    return new ThreeDepProductA(arg, dispatchers, flowSource);
  }
}
