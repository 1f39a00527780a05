/*
 * Builds a new SingleDepProductB2 on each get call from the argument its single provider supplies.
 * The static create and createInstance let callers build the factory or the product directly.
 */
package app.factory2;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SingleDepFactoryB2 implements Factory<SingleDepProductB2> {

  private final Provider<SingleDepProductB2.SingleDepProductB2Arg> provider;

  public SingleDepFactoryB2(Provider<SingleDepProductB2.SingleDepProductB2Arg> provider) {
    this.provider = provider;
  }

  @Override
  public SingleDepProductB2 get() {
    // The provider is asked again on every call and nothing is cached, so two get calls yield two
    // separate products.
    return createInstance(provider.get());
  }

  public static SingleDepFactoryB2 create(
      Provider<SingleDepProductB2.SingleDepProductB2Arg> provider) {
    return new SingleDepFactoryB2(provider);
  }

  public static SingleDepProductB2 createInstance(SingleDepProductB2.SingleDepProductB2Arg arg) {
    return new SingleDepProductB2(arg);
  }
}
