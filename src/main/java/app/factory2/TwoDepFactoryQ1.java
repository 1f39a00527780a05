package app.factory2;

import app.ui.di.ResourceProvider;
import hi.a_2;
import qg.c_2;

/**
 * Each get() reads both providers and builds a new TwoDepProduct, so a changed ResourceProvider
 * binding is picked up on the next call.
 */
public final class TwoDepFactoryQ1 implements c_2<TwoDepProduct> {

  private final a_2<TwoDepProduct.TwoDepProductArg> firstProvider;

  private final a_2<ResourceProvider> secondProvider;

  public TwoDepFactoryQ1(a_2<TwoDepProduct.TwoDepProductArg> firstProvider,
      a_2<ResourceProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public TwoDepProduct get() {
    return createInstance(firstProvider.get(), secondProvider.get());
  }

  public static TwoDepFactoryQ1 create(a_2<TwoDepProduct.TwoDepProductArg> firstProvider,
      a_2<ResourceProvider> secondProvider) {
    return new TwoDepFactoryQ1(firstProvider, secondProvider);
  }

  /**
   * Static so callers holding plain values can build the product without providers; the argument
   * comes first, then the resource provider.
   */
  public static TwoDepProduct createInstance(TwoDepProduct.TwoDepProductArg arg,
                                             ResourceProvider resourceProvider) {
    return new TwoDepProduct(arg, resourceProvider);
  }
}
