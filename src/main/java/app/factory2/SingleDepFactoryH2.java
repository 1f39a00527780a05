/*
 * Builds a new SingleDepProductH2 on each get call from the argument its single provider supplies.
 * The static create and createInstance let callers build the factory or the product directly.
 */
package app.factory2;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SingleDepFactoryH2 implements Factory<SingleDepProductH2> {

  private final Provider<SingleDepProductH2.SingleDepProductH2Arg> provider;

  public SingleDepFactoryH2(Provider<SingleDepProductH2.SingleDepProductH2Arg> provider) {
    this.provider = provider;
  }

  @Override
  public SingleDepProductH2 get() {
    // The provider is queried again per call and its value is not stored, so repeated get calls
    // give separate products.
    return createInstance(provider.get());
  }

  public static SingleDepFactoryH2 create(
      Provider<SingleDepProductH2.SingleDepProductH2Arg> provider) {
    return new SingleDepFactoryH2(provider);
  }

  public static SingleDepProductH2 createInstance(SingleDepProductH2.SingleDepProductH2Arg arg) {
    return new SingleDepProductH2(arg);
  }
}
