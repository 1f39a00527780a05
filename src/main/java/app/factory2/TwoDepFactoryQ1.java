/*
 * Builds a new TwoDepProduct on each get call from an argument object and a ResourceProvider. The
 * constructor and create only store the two providers, and get forwards their values to the static
 * createInstance.
 */
package app.factory2;

import app.ui.di.ResourceProvider;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class TwoDepFactoryQ1 implements Factory<TwoDepProduct> {

  private final Provider<TwoDepProduct.TwoDepProductArg> firstProvider;

  private final Provider<ResourceProvider> secondProvider;

  public TwoDepFactoryQ1(Provider<TwoDepProduct.TwoDepProductArg> firstProvider,
      Provider<ResourceProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public TwoDepProduct get() {
    // The argument provider is queried before the ResourceProvider provider, once each per call,
    // and no result is kept between calls.
    return createInstance(firstProvider.get(), secondProvider.get());
  }

  public static TwoDepFactoryQ1 create(Provider<TwoDepProduct.TwoDepProductArg> firstProvider,
      Provider<ResourceProvider> secondProvider) {
    return new TwoDepFactoryQ1(firstProvider, secondProvider);
  }

  /**
   * Callers that already hold both values can build the product here without any providers.
   */
  public static TwoDepProduct createInstance(TwoDepProduct.TwoDepProductArg arg,
                                             ResourceProvider resourceProvider) {
    return new TwoDepProduct(arg, resourceProvider);
  }
}
