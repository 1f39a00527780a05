package app.factory2;

import hi.a_2;
import qg.c_2;

/**
 * Produces GetActiveRestrictionDeviceMacs, whose name differs from the factory's; every get()
 * builds a new one from the provider's current argument.
 */
public final class SingleDepFactoryD implements c_2<GetActiveRestrictionDeviceMacs> {

  private final a_2<GetActiveRestrictionDeviceMacs.SingleDepProductDArg> provider;

  public SingleDepFactoryD(
      a_2<GetActiveRestrictionDeviceMacs.SingleDepProductDArg> provider) {
    this.provider = provider;
  }

  @Override
  public GetActiveRestrictionDeviceMacs get() {
    return createInstance(provider.get());
  }

  public static SingleDepFactoryD create(
      a_2<GetActiveRestrictionDeviceMacs.SingleDepProductDArg> provider) {
    return new SingleDepFactoryD(provider);
  }

  public static GetActiveRestrictionDeviceMacs createInstance(
      GetActiveRestrictionDeviceMacs.SingleDepProductDArg arg) {
    return new GetActiveRestrictionDeviceMacs(arg);
  }
}
