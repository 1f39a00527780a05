package app.factory2;

import app.coroutines.Dispatchers;
import flow.FlowSource;
import hi.a_2;
import qg.c_2;

/**
 * Produces StringUtils despite the factory's name; each get() reads all three providers and builds
 * a new instance.
 */
public final class ThreeDepFactoryQ implements c_2<StringUtils> {

  private final a_2<StringUtils.ThreeDepProductQArg> firstProvider;

  private final a_2<Dispatchers> secondProvider;

  private final a_2<FlowSource> thirdProvider;

  public ThreeDepFactoryQ(a_2<StringUtils.ThreeDepProductQArg> firstProvider,
      a_2<Dispatchers> secondProvider, a_2<FlowSource> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public StringUtils get() {
    return createInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static ThreeDepFactoryQ create(a_2<StringUtils.ThreeDepProductQArg> firstProvider,
      a_2<Dispatchers> secondProvider, a_2<FlowSource> thirdProvider) {
    return new ThreeDepFactoryQ(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Static so callers holding plain values can build the product without providers; argument order
   * must match the constructor.
   */
  public static StringUtils createInstance(StringUtils.ThreeDepProductQArg arg,
                                           Dispatchers dispatchers, FlowSource flowSource) {
    return new StringUtils(arg, dispatchers, flowSource);
  }
}
