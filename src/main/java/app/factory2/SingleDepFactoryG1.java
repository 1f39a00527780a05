/*
 * Builds a new SingleDepProductG1 on each get call from the argument its single provider supplies.
 * The static create and createInstance let callers build the factory or the product directly.
 */
package app.factory2;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SingleDepFactoryG1 implements Factory<SingleDepProductG1> {

  private final Provider<SingleDepProductG1.SingleDepProductG1Arg> provider;

  public SingleDepFactoryG1(Provider<SingleDepProductG1.SingleDepProductG1Arg> provider) {
    this.provider = provider;
  }

  @Override
  public SingleDepProductG1 get() {
    // Nothing is cached: each call fetches a fresh argument from the provider and wraps it in a
    // new product.
    return createInstance(provider.get());
  }

  public static SingleDepFactoryG1 create(Provider<SingleDepProductG1.SingleDepProductG1Arg> provider) {
    return new SingleDepFactoryG1(provider);
  }

  public static SingleDepProductG1 createInstance(SingleDepProductG1.SingleDepProductG1Arg arg) {
    return new SingleDepProductG1(arg);
  }
}
