/*
 * Builds a new ThreeDepProductL on each get call from an argument object, a Dispatchers and a
 * FlowSource. The constructor and create only store three providers. get queries them and hands
 * the values to the static createInstance, which callers can also call directly.
 */
package app.factory2;

import app.coroutines.Dispatchers;
import flow.FlowSource;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ThreeDepFactoryL implements Factory<ThreeDepProductL> {

  private final Provider<ThreeDepProductL.ThreeDepProductLArg> firstProvider;

  private final Provider<Dispatchers> secondProvider;

  private final Provider<FlowSource> thirdProvider;

  public ThreeDepFactoryL(Provider<ThreeDepProductL.ThreeDepProductLArg> firstProvider,
      Provider<Dispatchers> secondProvider, Provider<FlowSource> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public ThreeDepProductL get() {
    // The providers are asked once each per call, in argument order, and their results are not
    // stored, so every get builds a fresh product.
    return createInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static ThreeDepFactoryL create(
      Provider<ThreeDepProductL.ThreeDepProductLArg> firstProvider,
      Provider<Dispatchers> secondProvider, Provider<FlowSource> thirdProvider) {
    return new ThreeDepFactoryL(firstProvider, secondProvider, thirdProvider);
  }

  public static ThreeDepProductL createInstance(ThreeDepProductL.ThreeDepProductLArg arg,
                                                Dispatchers dispatchers, FlowSource flowSource) {
    return new ThreeDepProductL(arg, dispatchers, flowSource);
  }
}
