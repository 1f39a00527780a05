package app.factory2;

import hi.a_2;
import qg.c_2;

/**
 * Every get() fetches the argument from the provider and returns a new SingleDepProductG1, never a
 * cached one.
 */
public final class SingleDepFactoryG1 implements c_2<SingleDepProductG1> {

  private final a_2<SingleDepProductG1.SingleDepProductG1Arg> provider;

  public SingleDepFactoryG1(a_2<SingleDepProductG1.SingleDepProductG1Arg> provider) {
    this.provider = provider;
  }

  @Override
  public SingleDepProductG1 get() {
    return createInstance(provider.get());
  }

  public static SingleDepFactoryG1 create(a_2<SingleDepProductG1.SingleDepProductG1Arg> provider) {
    return new SingleDepFactoryG1(provider);
  }

  public static SingleDepProductG1 createInstance(SingleDepProductG1.SingleDepProductG1Arg arg) {
    return new SingleDepProductG1(arg);
  }
}
