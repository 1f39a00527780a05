/*
 * Builds a new SingleDepProductV1 on each get call from the argument its single provider supplies.
 * The static create and createInstance let callers build the factory or the product directly.
 */
package app.factory2;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SingleDepFactoryV1 implements Factory<SingleDepProductV1> {

  private final Provider<SingleDepProductV1.SingleDepProductV1Arg> provider;

  public SingleDepFactoryV1(Provider<SingleDepProductV1.SingleDepProductV1Arg> provider) {
    this.provider = provider;
  }

  @Override
  public SingleDepProductV1 get() {
    // Nothing is cached here: each call fetches the argument anew and wraps it in a fresh product.
    return createInstance(provider.get());
  }

  public static SingleDepFactoryV1 create(
      Provider<SingleDepProductV1.SingleDepProductV1Arg> provider) {
    return new SingleDepFactoryV1(provider);
  }

  public static SingleDepProductV1 createInstance(SingleDepProductV1.SingleDepProductV1Arg arg) {
    return new SingleDepProductV1(arg);
  }
}
