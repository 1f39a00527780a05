package app.factory2;

import app.coroutines.Dispatchers;
import flow.FlowSource;
import hi.a_2;
import qg.c_2;

/**
 * Each get() call pulls fresh values from all three providers and builds a new ThreeDepProductL;
 * nothing is cached here, so repeat calls return distinct instances.
 */
public final class ThreeDepFactoryL implements c_2<ThreeDepProductL> {

  private final a_2<ThreeDepProductL.ThreeDepProductLArg> firstProvider;

  private final a_2<Dispatchers> secondProvider;

  private final a_2<FlowSource> thirdProvider;

  public ThreeDepFactoryL(a_2<ThreeDepProductL.ThreeDepProductLArg> firstProvider,
      a_2<Dispatchers> secondProvider, a_2<FlowSource> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public ThreeDepProductL get() {
    return createInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static ThreeDepFactoryL create(
      a_2<ThreeDepProductL.ThreeDepProductLArg> firstProvider,
      a_2<Dispatchers> secondProvider, a_2<FlowSource> thirdProvider) {
    return new ThreeDepFactoryL(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Static so callers holding plain values can build the product without providers; argument order
   * must match the constructor.
   */
  public static ThreeDepProductL createInstance(ThreeDepProductL.ThreeDepProductLArg arg,
                                                Dispatchers dispatchers, FlowSource flowSource) {
    return new ThreeDepProductL(arg, dispatchers, flowSource);
  }
}
