/*
 * Builds a new ThreeDepProductC on each get call from an argument object, a Dispatchers and a
 * FlowSource. The constructor and create only store three providers. get queries them and passes
 * the values to the static createInstance, which callers may also call directly.
 */
package app.factory2;

import app.coroutines.Dispatchers;
import flow.FlowSource;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ThreeDepFactoryC implements Factory<ThreeDepProductC> {

  private final Provider<ThreeDepProductC.ThreeDepProductCArg> firstProvider;

  private final Provider<Dispatchers> secondProvider;

  private final Provider<FlowSource> thirdProvider;

  public ThreeDepFactoryC(Provider<ThreeDepProductC.ThreeDepProductCArg> firstProvider,
      Provider<Dispatchers> secondProvider, Provider<FlowSource> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public ThreeDepProductC get() {
    // The providers are queried in argument order, once each per call, and nothing is kept, so
    // every get yields a distinct product.
    return createInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static ThreeDepFactoryC create(
      Provider<ThreeDepProductC.ThreeDepProductCArg> firstProvider,
      Provider<Dispatchers> secondProvider, Provider<FlowSource> thirdProvider) {
    return new ThreeDepFactoryC(firstProvider, secondProvider, thirdProvider);
  }

  public static ThreeDepProductC createInstance(ThreeDepProductC.ThreeDepProductCArg arg,
                                                Dispatchers dispatchers, FlowSource flowSource) {
    return new ThreeDepProductC(arg, dispatchers, flowSource);
  }
}
