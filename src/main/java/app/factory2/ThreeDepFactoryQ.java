/*
 * Builds a new StringUtils on each get call from a ThreeDepProductQArg, a Dispatchers and a
 * FlowSource. The constructor and create only store three providers. get queries them and passes
 * the values to the static createInstance, which callers can also use directly.
 */
package app.factory2;

import app.coroutines.Dispatchers;
import flow.FlowSource;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ThreeDepFactoryQ implements Factory<StringUtils> {

  private final Provider<StringUtils.ThreeDepProductQArg> firstProvider;

  private final Provider<Dispatchers> secondProvider;

  private final Provider<FlowSource> thirdProvider;

  public ThreeDepFactoryQ(Provider<StringUtils.ThreeDepProductQArg> firstProvider,
      Provider<Dispatchers> secondProvider, Provider<FlowSource> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public StringUtils get() {
    // Java evaluates the three calls left to right, so the providers are queried in field order,
    // once each per get, with nothing cached.
    return createInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static ThreeDepFactoryQ create(Provider<StringUtils.ThreeDepProductQArg> firstProvider,
      Provider<Dispatchers> secondProvider, Provider<FlowSource> thirdProvider) {
    return new ThreeDepFactoryQ(firstProvider, secondProvider, thirdProvider);
  }

  public static StringUtils createInstance(StringUtils.ThreeDepProductQArg arg,
                                           Dispatchers dispatchers, FlowSource flowSource) {
    return new StringUtils(arg, dispatchers, flowSource);
  }
}
