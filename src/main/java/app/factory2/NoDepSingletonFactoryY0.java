/*
 * Builds a fresh NoDepProductY0 on every get call and shares one factory object through
 * getInstance.
 */
package app.factory2;

import dagger.internal.Factory;

public final class NoDepSingletonFactoryY0 implements Factory<NoDepProductY0> {

  public NoDepSingletonFactoryY0() {
  }

  @Override
  public NoDepProductY0 get() {
    return createInstance();
  }

  public static NoDepSingletonFactoryY0 getInstance() {
    return NoDepSingletonFactoryY0.SingletonHolder.INSTANCE;
  }

  /**
   * The JVM loads this holder only when getInstance first runs, so INSTANCE is created lazily and
   * once, without locks.
   */
  private static abstract class SingletonHolder {
    private static final NoDepSingletonFactoryY0 INSTANCE = new NoDepSingletonFactoryY0();
  }

  public static NoDepProductY0 createInstance() {
    return new NoDepProductY0();
  }
}
