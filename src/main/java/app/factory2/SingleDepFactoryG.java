/*
 * Builds a new SingleDepProductG on each get call from the argument its single provider supplies.
 * The static create and createInstance let callers build the factory or the product directly.
 */
package app.factory2;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SingleDepFactoryG implements Factory<SingleDepProductG> {

  private final Provider<SingleDepProductG.SingleDepProductGArg> provider;

  public SingleDepFactoryG(Provider<SingleDepProductG.SingleDepProductGArg> provider) {
    this.provider = provider;
  }

  @Override
  public SingleDepProductG get() {
    // The provider is queried again on every call, so each product gets the value the provider
    // returns at that moment.
    return createInstance(provider.get());
  }

  public static SingleDepFactoryG create(Provider<SingleDepProductG.SingleDepProductGArg> provider) {
    return new SingleDepFactoryG(provider);
  }

  public static SingleDepProductG createInstance(SingleDepProductG.SingleDepProductGArg arg) {
    return new SingleDepProductG(arg);
  }
}
