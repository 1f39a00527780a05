/*
 * Builds a new GetActiveRestrictionDeviceMacs on each get call from the SingleDepProductDArg its
 * provider supplies. The static create and createInstance let callers build the factory or the
 * product without the constructor.
 */
package app.factory2;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SingleDepFactoryD implements Factory<GetActiveRestrictionDeviceMacs> {

  private final Provider<GetActiveRestrictionDeviceMacs.SingleDepProductDArg> provider;

  public SingleDepFactoryD(
      Provider<GetActiveRestrictionDeviceMacs.SingleDepProductDArg> provider) {
    this.provider = provider;
  }

  @Override
  public GetActiveRestrictionDeviceMacs get() {
    // The provider is queried again per call and its result is not kept, so every get returns a
    // separate object.
    return createInstance(provider.get());
  }

  public static SingleDepFactoryD create(
      Provider<GetActiveRestrictionDeviceMacs.SingleDepProductDArg> provider) {
    return new SingleDepFactoryD(provider);
  }

  public static GetActiveRestrictionDeviceMacs createInstance(
      GetActiveRestrictionDeviceMacs.SingleDepProductDArg arg) {
    return new GetActiveRestrictionDeviceMacs(arg);
  }
}
