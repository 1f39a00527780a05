/*
 * Builds a fresh ChartPanelBinding on every get call and shares one factory object through
 * getInstance.
 */
package app.factory2;

import dagger.internal.Factory;

public final class NoDepSingletonFactoryL1 implements Factory<ChartPanelBinding> {

  public NoDepSingletonFactoryL1() {
  }

  @Override
  public ChartPanelBinding get() {
    return createInstance();
  }

  public static NoDepSingletonFactoryL1 getInstance() {
    return NoDepSingletonFactoryL1.SingletonHolder.INSTANCE;
  }

  /**
   * The JVM initializes this holder only when getInstance first reads INSTANCE, giving one lazy
   * instance without explicit locking.
   */
  private static abstract class SingletonHolder {
    private static final NoDepSingletonFactoryL1 INSTANCE = new NoDepSingletonFactoryL1();
  }

  public static ChartPanelBinding createInstance() {
    return new ChartPanelBinding();
  }
}
