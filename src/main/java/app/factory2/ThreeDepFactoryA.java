package app.factory2;

import app.coroutines.Dispatchers;
import flow.FlowSource;
import hi.a_2;
import qg.c_2;

/**
 * Each get() call pulls fresh values from all three providers and builds a new ThreeDepProductA;
 * nothing is cached here, so repeat calls return distinct instances.
 */
public final class ThreeDepFactoryA implements c_2<ThreeDepProductA> {

  private final a_2<ThreeDepProductA.ThreeDepProductAArg> firstProvider;

  private final a_2<Dispatchers> secondProvider;

  private final a_2<FlowSource> thirdProvider;

  public ThreeDepFactoryA(a_2<ThreeDepProductA.ThreeDepProductAArg> firstProvider,
      a_2<Dispatchers> secondProvider, a_2<FlowSource> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public ThreeDepProductA get() {
    return createInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static ThreeDepFactoryA create(
      a_2<ThreeDepProductA.ThreeDepProductAArg> firstProvider,
      a_2<Dispatchers> secondProvider, a_2<FlowSource> thirdProvider) {
    return new ThreeDepFactoryA(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Static so callers holding plain values can build the product without providers; argument order
   * must match the constructor.
   */
  public static ThreeDepProductA createInstance(ThreeDepProductA.ThreeDepProductAArg arg,
                                                Dispatchers dispatchers, FlowSource flowSource) {
    return new ThreeDepProductA(arg, dispatchers, flowSource);
  }
}
