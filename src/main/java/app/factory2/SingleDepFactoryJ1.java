/*
 * Builds a new SingleDepProductJ1 on each get call from the argument its single provider supplies.
 * The static create and createInstance let callers build the factory or the product directly.
 */
package app.factory2;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SingleDepFactoryJ1 implements Factory<SingleDepProductJ1> {

  private final Provider<SingleDepProductJ1.SingleDepProductJ1Arg> provider;

  public SingleDepFactoryJ1(Provider<SingleDepProductJ1.SingleDepProductJ1Arg> provider) {
    this.provider = provider;
  }

  @Override
  public SingleDepProductJ1 get() {
    // Each call asks the provider again and keeps no result, so every get returns a distinct
    // product.
    return createInstance(provider.get());
  }

  public static SingleDepFactoryJ1 create(
      Provider<SingleDepProductJ1.SingleDepProductJ1Arg> provider) {
    return new SingleDepFactoryJ1(provider);
  }

  public static SingleDepProductJ1 createInstance(SingleDepProductJ1.SingleDepProductJ1Arg arg) {
    return new SingleDepProductJ1(arg);
  }
}
