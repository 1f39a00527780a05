/*
 * Builds a new SingleDepProductB1 on each get call from the argument its single provider supplies.
 * The static create and createInstance let callers build the factory or the product directly.
 */
package app.factory2;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SingleDepFactoryB1 implements Factory<SingleDepProductB1> {

  private final Provider<SingleDepProductB1.SingleDepProductB1Arg> provider;

  public SingleDepFactoryB1(Provider<SingleDepProductB1.SingleDepProductB1Arg> provider) {
    this.provider = provider;
  }

  @Override
  public SingleDepProductB1 get() {
    // The provider is queried again on every call, so each product gets whatever the provider
    // returns at that moment.
    return createInstance(provider.get());
  }

  public static SingleDepFactoryB1 create(
      Provider<SingleDepProductB1.SingleDepProductB1Arg> provider) {
    return new SingleDepFactoryB1(provider);
  }

  public static SingleDepProductB1 createInstance(SingleDepProductB1.SingleDepProductB1Arg arg) {
    return new SingleDepProductB1(arg);
  }
}
