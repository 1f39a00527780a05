package app.factory2;

import hi.a_2;
import qg.c_2;

/**
 * Every get() fetches the argument from the provider and returns a new SingleDepProductE2, never a
 * cached one.
 */
public final class SingleDepFactoryE2 implements c_2<SingleDepProductE2> {

  private final a_2<SingleDepProductE2.SingleDepProductE2Arg> provider;

  public SingleDepFactoryE2(a_2<SingleDepProductE2.SingleDepProductE2Arg> provider) {
    this.provider = provider;
  }

  @Override
  public SingleDepProductE2 get() {
    return createInstance(provider.get());
  }

  public static SingleDepFactoryE2 create(
      a_2<SingleDepProductE2.SingleDepProductE2Arg> provider) {
    return new SingleDepFactoryE2(provider);
  }

  public static SingleDepProductE2 createInstance(SingleDepProductE2.SingleDepProductE2Arg arg) {
    return new SingleDepProductE2(arg);
  }
}
