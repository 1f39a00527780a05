/*
 * Builds a fresh HeaderBinding on every get call and shares one factory object through
 * getInstance.
 */
package app.factory2;

import dagger.internal.Factory;

public final class NoDepSingletonFactoryS1 implements Factory<HeaderBinding> {

  public NoDepSingletonFactoryS1() {
  }

  @Override
  public HeaderBinding get() {
    return createInstance();
  }

  public static NoDepSingletonFactoryS1 getInstance() {
    return NoDepSingletonFactoryS1.SingletonHolder.INSTANCE;
  }

  /**
   * The JVM runs this holder's initializer only on the first getInstance call, so INSTANCE is
   * built once, lazily, without locks.
   */
  private static abstract class SingletonHolder {
    private static final NoDepSingletonFactoryS1 INSTANCE = new NoDepSingletonFactoryS1();
  }

  public static HeaderBinding createInstance() {
    return new HeaderBinding();
  }
}
