package app.factory2;

import hi.a_2;
import qg.c_2;

/**
 * Every get() fetches the argument from the provider and returns a new SingleDepProductJ1, never a
 * cached one.
 */
public final class SingleDepFactoryJ1 implements c_2<SingleDepProductJ1> {

  private final a_2<SingleDepProductJ1.SingleDepProductJ1Arg> provider;

  public SingleDepFactoryJ1(a_2<SingleDepProductJ1.SingleDepProductJ1Arg> provider) {
    this.provider = provider;
  }

  @Override
  public SingleDepProductJ1 get() {
    return createInstance(provider.get());
  }

  public static SingleDepFactoryJ1 create(
      a_2<SingleDepProductJ1.SingleDepProductJ1Arg> provider) {
    return new SingleDepFactoryJ1(provider);
  }

  public static SingleDepProductJ1 createInstance(SingleDepProductJ1.SingleDepProductJ1Arg arg) {
    return new SingleDepProductJ1(arg);
  }
}
