package app.factory2;

import hi.a_2;
import qg.c_2;

/**
 * Every get() fetches the argument from the provider and returns a new SingleDepProductB2, never a
 * cached one.
 */
public final class SingleDepFactoryB2 implements c_2<SingleDepProductB2> {

  private final a_2<SingleDepProductB2.SingleDepProductB2Arg> provider;

  public SingleDepFactoryB2(a_2<SingleDepProductB2.SingleDepProductB2Arg> provider) {
    this.provider = provider;
  }

  @Override
  public SingleDepProductB2 get() {
    return createInstance(provider.get());
  }

  public static SingleDepFactoryB2 create(
      a_2<SingleDepProductB2.SingleDepProductB2Arg> provider) {
    return new SingleDepFactoryB2(provider);
  }

  public static SingleDepProductB2 createInstance(SingleDepProductB2.SingleDepProductB2Arg arg) {
    return new SingleDepProductB2(arg);
  }
}
