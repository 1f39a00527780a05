package app.factory2;

import hi.a_2;
import qg.c_2;

/**
 * Every get() fetches the argument from the provider and returns a new SingleDepProductV1, never a
 * cached one.
 */
public final class SingleDepFactoryV1 implements c_2<SingleDepProductV1> {

  private final a_2<SingleDepProductV1.SingleDepProductV1Arg> provider;

  public SingleDepFactoryV1(a_2<SingleDepProductV1.SingleDepProductV1Arg> provider) {
    this.provider = provider;
  }

  @Override
  public SingleDepProductV1 get() {
    return createInstance(provider.get());
  }

  public static SingleDepFactoryV1 create(
      a_2<SingleDepProductV1.SingleDepProductV1Arg> provider) {
    return new SingleDepFactoryV1(provider);
  }

  public static SingleDepProductV1 createInstance(SingleDepProductV1.SingleDepProductV1Arg arg) {
    return new SingleDepProductV1(arg);
  }
}
