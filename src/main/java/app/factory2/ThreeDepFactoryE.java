package app.factory2;

import app.coroutines.Dispatchers;
import flow.FlowSource;
import hi.a_2;
import qg.c_2;

/**
 * Each get() call pulls fresh values from all three providers and builds a new ThreeDepProductE;
 * nothing is cached here, so repeat calls return distinct instances.
 */
public final class ThreeDepFactoryE implements c_2<ThreeDepProductE> {

  private final a_2<ThreeDepProductE.ThreeDepProductEArg> firstProvider;

  private final a_2<Dispatchers> secondProvider;

  private final a_2<FlowSource> thirdProvider;

  public ThreeDepFactoryE(a_2<ThreeDepProductE.ThreeDepProductEArg> firstProvider,
      a_2<Dispatchers> secondProvider, a_2<FlowSource> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public ThreeDepProductE get() {
    return createInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static ThreeDepFactoryE create(
      a_2<ThreeDepProductE.ThreeDepProductEArg> firstProvider,
      a_2<Dispatchers> secondProvider, a_2<FlowSource> thirdProvider) {
    return new ThreeDepFactoryE(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Static so callers holding plain values can build the product without providers; argument order
   * must match the constructor.
   */
  public static ThreeDepProductE createInstance(ThreeDepProductE.ThreeDepProductEArg arg,
                                                Dispatchers dispatchers, FlowSource flowSource) {
    return new ThreeDepProductE(arg, dispatchers, flowSource);
  }
}
