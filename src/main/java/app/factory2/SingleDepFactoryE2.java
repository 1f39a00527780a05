/*
 * Builds a new SingleDepProductE2 on each get call from the argument its single provider supplies.
 * The static create and createInstance let callers build the factory or the product directly.
 */
package app.factory2;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SingleDepFactoryE2 implements Factory<SingleDepProductE2> {

  private final Provider<SingleDepProductE2.SingleDepProductE2Arg> provider;

  public SingleDepFactoryE2(Provider<SingleDepProductE2.SingleDepProductE2Arg> provider) {
    this.provider = provider;
  }

  @Override
  public SingleDepProductE2 get() {
    // The provider is asked again on every call and nothing is cached, so each get yields a
    // distinct product.
    return createInstance(provider.get());
  }

  public static SingleDepFactoryE2 create(
      Provider<SingleDepProductE2.SingleDepProductE2Arg> provider) {
    return new SingleDepFactoryE2(provider);
  }

  public static SingleDepProductE2 createInstance(SingleDepProductE2.SingleDepProductE2Arg arg) {
    return new SingleDepProductE2(arg);
  }
}
