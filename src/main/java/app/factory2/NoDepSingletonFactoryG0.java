/*
 * Builds a fresh NoDepProductG0 on every get call and shares one factory object through
 * getInstance.
 */
package app.factory2;

import dagger.internal.Factory;

public final class NoDepSingletonFactoryG0 implements Factory<NoDepProductG0> {

  public NoDepSingletonFactoryG0() {
  }

  @Override
  public NoDepProductG0 get() {
    return createInstance();
  }

  public static NoDepSingletonFactoryG0 getInstance() {
    return NoDepSingletonFactoryG0.SingletonHolder.INSTANCE;
  }

  /**
   * The JVM loads this holder only on the first getInstance call, so INSTANCE is created lazily,
   * once, without locks.
   */
  private static abstract class SingletonHolder {
    private static final NoDepSingletonFactoryG0 INSTANCE = new NoDepSingletonFactoryG0();
  }

  public static NoDepProductG0 createInstance() {
    return new NoDepProductG0();
  }
}
