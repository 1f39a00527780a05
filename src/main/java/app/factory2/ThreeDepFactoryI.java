package app.factory2;

import app.coroutines.Dispatchers;
import flow.FlowSource;
import hi.a_2;
import qg.c_2;

/**
 * Each get() call pulls fresh values from all three providers and builds a new ThreeDepProductI;
 * nothing is cached here, so repeat calls return distinct instances.
 */
public final class ThreeDepFactoryI implements c_2<ThreeDepProductI> {

  private final a_2<ThreeDepProductI.ThreeDepProductIArg> firstProvider;

  private final a_2<Dispatchers> secondProvider;

  private final a_2<FlowSource> thirdProvider;

  public ThreeDepFactoryI(a_2<ThreeDepProductI.ThreeDepProductIArg> firstProvider,
      a_2<Dispatchers> secondProvider, a_2<FlowSource> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public ThreeDepProductI get() {
    return createInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static ThreeDepFactoryI create(
      a_2<ThreeDepProductI.ThreeDepProductIArg> firstProvider,
      a_2<Dispatchers> secondProvider, a_2<FlowSource> thirdProvider) {
    return new ThreeDepFactoryI(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Static so callers holding plain values can build the product without providers; argument order
   * must match the constructor.
   */
  public static ThreeDepProductI createInstance(ThreeDepProductI.ThreeDepProductIArg arg,
                                                Dispatchers dispatchers, FlowSource flowSource) {
    return new ThreeDepProductI(arg, dispatchers, flowSource);
  }
}
