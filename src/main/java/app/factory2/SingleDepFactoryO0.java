package app.factory2;

import hi.a_2;
import qg.c_2;

/**
 * Every get() fetches the argument from the provider and returns a new SingleDepProductO0, never a
 * cached one.
 */
public final class SingleDepFactoryO0 implements c_2<SingleDepProductO0> {

  private final a_2<SingleDepProductO0.SingleDepProductO0Arg> provider;

  public SingleDepFactoryO0(a_2<SingleDepProductO0.SingleDepProductO0Arg> provider) {
    this.provider = provider;
  }

  @Override
  public SingleDepProductO0 get() {
    return createInstance(provider.get());
  }

  public static SingleDepFactoryO0 create(
      a_2<SingleDepProductO0.SingleDepProductO0Arg> provider) {
    return new SingleDepFactoryO0(provider);
  }

  public static SingleDepProductO0 createInstance(SingleDepProductO0.SingleDepProductO0Arg arg) {
    return new SingleDepProductO0(arg);
  }
}
