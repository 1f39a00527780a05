/*
 * Builds a new SingleDepProductO0 on each get call from the argument its single provider supplies.
 * The static create and createInstance let callers build the factory or the product directly.
 */
package app.factory2;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SingleDepFactoryO0 implements Factory<SingleDepProductO0> {

  private final Provider<SingleDepProductO0.SingleDepProductO0Arg> provider;

  public SingleDepFactoryO0(Provider<SingleDepProductO0.SingleDepProductO0Arg> provider) {
    this.provider = provider;
  }

  @Override
  public SingleDepProductO0 get() {
    // The provider is queried again on every call, so each product receives whatever the provider
    // returns at that moment.
    return createInstance(provider.get());
  }

  public static SingleDepFactoryO0 create(
      Provider<SingleDepProductO0.SingleDepProductO0Arg> provider) {
    return new SingleDepFactoryO0(provider);
  }

  public static SingleDepProductO0 createInstance(SingleDepProductO0.SingleDepProductO0Arg arg) {
    return new SingleDepProductO0(arg);
  }
}
