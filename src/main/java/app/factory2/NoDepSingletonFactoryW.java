/*
 * Builds a fresh NoDepProductW on every get call and shares one factory object through
 * getInstance.
 */
package app.factory2;

import dagger.internal.Factory;

public final class NoDepSingletonFactoryW implements Factory<NoDepProductW> {

  public NoDepSingletonFactoryW() {
  }

  @Override
  public NoDepProductW get() {
    return createInstance();
  }

  public static NoDepSingletonFactoryW getInstance() {
    return NoDepSingletonFactoryW.SingletonHolder.INSTANCE;
  }

  /**
   * The JVM loads this holder on the first getInstance call only, so INSTANCE is created lazily
   * and once, without locks.
   */
  private static abstract class SingletonHolder {
    private static final NoDepSingletonFactoryW INSTANCE = new NoDepSingletonFactoryW();
  }

  public static NoDepProductW createInstance() {
    return new NoDepProductW();
  }
}
