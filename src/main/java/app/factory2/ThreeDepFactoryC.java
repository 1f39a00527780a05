package app.factory2;

import app.coroutines.Dispatchers;
import flow.FlowSource;
import hi.a_2;
import qg.c_2;

/**
 * Each get() call pulls fresh values from all three providers and builds a new ThreeDepProductC;
 * nothing is cached here, so repeat calls return distinct instances.
 */
public final class ThreeDepFactoryC implements c_2<ThreeDepProductC> {

  private final a_2<ThreeDepProductC.ThreeDepProductCArg> firstProvider;

  private final a_2<Dispatchers> secondProvider;

  private final a_2<FlowSource> thirdProvider;

  public ThreeDepFactoryC(a_2<ThreeDepProductC.ThreeDepProductCArg> firstProvider,
      a_2<Dispatchers> secondProvider, a_2<FlowSource> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public ThreeDepProductC get() {
    return createInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static ThreeDepFactoryC create(
      a_2<ThreeDepProductC.ThreeDepProductCArg> firstProvider,
      a_2<Dispatchers> secondProvider, a_2<FlowSource> thirdProvider) {
    return new ThreeDepFactoryC(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Static so callers holding plain values can build the product without providers; argument order
   * must match the constructor.
   */
  public static ThreeDepProductC createInstance(ThreeDepProductC.ThreeDepProductCArg arg,
                                                Dispatchers dispatchers, FlowSource flowSource) {
    return new ThreeDepProductC(arg, dispatchers, flowSource);
  }
}
