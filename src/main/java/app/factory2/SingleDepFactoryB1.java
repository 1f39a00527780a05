package app.factory2;

import hi.a_2;
import qg.c_2;

/**
 * Every get() fetches the argument from the provider and returns a new SingleDepProductB1, never a
 * cached one.
 */
public final class SingleDepFactoryB1 implements c_2<SingleDepProductB1> {

  private final a_2<SingleDepProductB1.SingleDepProductB1Arg> provider;

  public SingleDepFactoryB1(a_2<SingleDepProductB1.SingleDepProductB1Arg> provider) {
    this.provider = provider;
  }

  @Override
  public SingleDepProductB1 get() {
    return createInstance(provider.get());
  }

  public static SingleDepFactoryB1 create(
      a_2<SingleDepProductB1.SingleDepProductB1Arg> provider) {
    return new SingleDepFactoryB1(provider);
  }

  public static SingleDepProductB1 createInstance(SingleDepProductB1.SingleDepProductB1Arg arg) {
    return new SingleDepProductB1(arg);
  }
}
