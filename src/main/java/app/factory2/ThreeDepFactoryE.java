/*
 * Builds a new ThreeDepProductE on each get call from an argument object, a Dispatchers and a
 * FlowSource. The constructor and create just store three providers. get queries them and forwards
 * the values to the static createInstance, which callers can also invoke directly.
 */
package app.factory2;

import app.coroutines.Dispatchers;
import flow.FlowSource;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ThreeDepFactoryE implements Factory<ThreeDepProductE> {

  private final Provider<ThreeDepProductE.ThreeDepProductEArg> firstProvider;

  private final Provider<Dispatchers> secondProvider;

  private final Provider<FlowSource> thirdProvider;

  public ThreeDepFactoryE(Provider<ThreeDepProductE.ThreeDepProductEArg> firstProvider,
      Provider<Dispatchers> secondProvider, Provider<FlowSource> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public ThreeDepProductE get() {
    // Java evaluates these calls left to right, so the providers are asked first to third, once
    // each per get, with nothing cached.
    return createInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static ThreeDepFactoryE create(
      Provider<ThreeDepProductE.ThreeDepProductEArg> firstProvider,
      Provider<Dispatchers> secondProvider, Provider<FlowSource> thirdProvider) {
    return new ThreeDepFactoryE(firstProvider, secondProvider, thirdProvider);
  }

  public static ThreeDepProductE createInstance(ThreeDepProductE.ThreeDepProductEArg arg,
                                                Dispatchers dispatchers, FlowSource flowSource) {
    return new ThreeDepProductE(arg, dispatchers, flowSource);
  }
}
