/*
 * Builds a fresh NoDepProductX1 on every get call and shares one factory object through
 * getInstance.
 */
package app.factory2;

import dagger.internal.Factory;

public final class NoDepSingletonFactoryX1 implements Factory<NoDepProductX1> {

  public NoDepSingletonFactoryX1() {
  }

  @Override
  public NoDepProductX1 get() {
    return createInstance();
  }

  public static NoDepSingletonFactoryX1 getInstance() {
    return NoDepSingletonFactoryX1.SingletonHolder.INSTANCE;
  }

  /**
   * The JVM initializes this holder on the first getInstance call, so INSTANCE is built lazily,
   * exactly once, with no locking.
   */
  private static abstract class SingletonHolder {
    private static final NoDepSingletonFactoryX1 INSTANCE = new NoDepSingletonFactoryX1();
  }

  public static NoDepProductX1 createInstance() {
    return new NoDepProductX1();
  }
}
