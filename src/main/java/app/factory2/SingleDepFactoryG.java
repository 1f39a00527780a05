package app.factory2;

import hi.a_2;
import qg.c_2;

/**
 * Every get() fetches the argument from the provider and returns a new SingleDepProductG, never a
 * cached one.
 */
public final class SingleDepFactoryG implements c_2<SingleDepProductG> {

  private final a_2<SingleDepProductG.SingleDepProductGArg> provider;

  public SingleDepFactoryG(a_2<SingleDepProductG.SingleDepProductGArg> provider) {
    this.provider = provider;
  }

  @Override
  public SingleDepProductG get() {
    return createInstance(provider.get());
  }

  public static SingleDepFactoryG create(a_2<SingleDepProductG.SingleDepProductGArg> provider) {
    return new SingleDepFactoryG(provider);
  }

  public static SingleDepProductG createInstance(SingleDepProductG.SingleDepProductGArg arg) {
    return new SingleDepProductG(arg);
  }
}
