/*
 * Builds a new ThreeDepProductI on each get call from an argument object, a Dispatchers and a
 * FlowSource. The constructor and create only keep three providers. get queries them and hands
 * their values to the static createInstance, which callers can use without providers.
 */
package app.factory2;

import app.coroutines.Dispatchers;
import flow.FlowSource;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ThreeDepFactoryI implements Factory<ThreeDepProductI> {

  private final Provider<ThreeDepProductI.ThreeDepProductIArg> firstProvider;

  private final Provider<Dispatchers> secondProvider;

  private final Provider<FlowSource> thirdProvider;

  public ThreeDepFactoryI(Provider<ThreeDepProductI.ThreeDepProductIArg> firstProvider,
      Provider<Dispatchers> secondProvider, Provider<FlowSource> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public ThreeDepProductI get() {
    // Each provider is queried once per call, in argument order, and no value is kept, so repeated
    // get calls return separate products.
    return createInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static ThreeDepFactoryI create(
      Provider<ThreeDepProductI.ThreeDepProductIArg> firstProvider,
      Provider<Dispatchers> secondProvider, Provider<FlowSource> thirdProvider) {
    return new ThreeDepFactoryI(firstProvider, secondProvider, thirdProvider);
  }

  public static ThreeDepProductI createInstance(ThreeDepProductI.ThreeDepProductIArg arg,
                                                Dispatchers dispatchers, FlowSource flowSource) {
    return new ThreeDepProductI(arg, dispatchers, flowSource);
  }
}
