/*
 * Builds a fresh NoDepProductQ0 on every get call and shares one factory object through
 * getInstance.
 */
package app.factory2;

import dagger.internal.Factory;

public final class NoDepSingletonFactoryQ0 implements Factory<NoDepProductQ0> {

  public NoDepSingletonFactoryQ0() {
  }

  @Override
  public NoDepProductQ0 get() {
    return createInstance();
  }

  public static NoDepSingletonFactoryQ0 getInstance() {
    return NoDepSingletonFactoryQ0.SingletonHolder.INSTANCE;
  }

  /**
   * The holder class is initialized by the JVM on first use, so INSTANCE is created lazily and
   * exactly once, without locks.
   */
  private static abstract class SingletonHolder {
    private static final NoDepSingletonFactoryQ0 INSTANCE = new NoDepSingletonFactoryQ0();
  }

  public static NoDepProductQ0 createInstance() {
    return new NoDepProductQ0();
  }
}
