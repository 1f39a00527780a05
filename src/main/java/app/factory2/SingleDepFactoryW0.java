/*
 * Builds a new SingleDepProductW0 on each get call from the argument its single provider supplies.
 * The static create and createInstance let callers build the factory or the product directly.
 */
package app.factory2;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SingleDepFactoryW0 implements Factory<SingleDepProductW0> {

  private final Provider<SingleDepProductW0.SingleDepProductW0Arg> provider;

  public SingleDepFactoryW0(Provider<SingleDepProductW0.SingleDepProductW0Arg> provider) {
    this.provider = provider;
  }

  @Override
  public SingleDepProductW0 get() {
    // The provider is asked again on every call and its result is not stored, so each get gives a
    // separate product.
    return createInstance(provider.get());
  }

  public static SingleDepFactoryW0 create(
      Provider<SingleDepProductW0.SingleDepProductW0Arg> provider) {
    return new SingleDepFactoryW0(provider);
  }

  public static SingleDepProductW0 createInstance(SingleDepProductW0.SingleDepProductW0Arg arg) {
    return new SingleDepProductW0(arg);
  }
}
