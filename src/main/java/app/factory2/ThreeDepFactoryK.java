package app.factory2;

import app.coroutines.Dispatchers;
import flow.FlowSource;
import hi.a_2;
import qg.c_2;

/**
 * Each get() call pulls fresh values from all three providers and builds a new ThreeDepProductK;
 * nothing is cached here, so repeat calls return distinct instances.
 */
public final class ThreeDepFactoryK implements c_2<ThreeDepProductK> {

  private final a_2<ThreeDepProductK.ThreeDepProductKArg> firstProvider;

  private final a_2<Dispatchers> secondProvider;

  private final a_2<FlowSource> thirdProvider;

  public ThreeDepFactoryK(a_2<ThreeDepProductK.ThreeDepProductKArg> firstProvider,
      a_2<Dispatchers> secondProvider, a_2<FlowSource> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public ThreeDepProductK get() {
    return createInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static ThreeDepFactoryK create(
      a_2<ThreeDepProductK.ThreeDepProductKArg> firstProvider,
      a_2<Dispatchers> secondProvider, a_2<FlowSource> thirdProvider) {
    return new ThreeDepFactoryK(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Static so callers holding plain values can build the product without providers; argument order
   * must match the constructor.
   */
  public static ThreeDepProductK createInstance(ThreeDepProductK.ThreeDepProductKArg arg,
                                                Dispatchers dispatchers, FlowSource flowSource) {
    return new ThreeDepProductK(arg, dispatchers, flowSource);
  }
}
