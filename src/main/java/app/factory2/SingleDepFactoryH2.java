package app.factory2;

import hi.a_2;
import qg.c_2;

/**
 * Every get() fetches the argument from the provider and returns a new SingleDepProductH2, never a
 * cached one.
 */
public final class SingleDepFactoryH2 implements c_2<SingleDepProductH2> {

  private final a_2<SingleDepProductH2.SingleDepProductH2Arg> provider;

  public SingleDepFactoryH2(a_2<SingleDepProductH2.SingleDepProductH2Arg> provider) {
    this.provider = provider;
  }

  @Override
  public SingleDepProductH2 get() {
    return createInstance(provider.get());
  }

  public static SingleDepFactoryH2 create(
      a_2<SingleDepProductH2.SingleDepProductH2Arg> provider) {
    return new SingleDepFactoryH2(provider);
  }

  public static SingleDepProductH2 createInstance(SingleDepProductH2.SingleDepProductH2Arg arg) {
    return new SingleDepProductH2(arg);
  }
}
