package app.di2;

import crypto.Hasher;

/**
 * Dependency-free factory for Hasher, exposed as a lazily created singleton.
 */
public final class TrackerProviderFactory implements qg.c_2<Hasher> {
  @Override
  public Hasher get() {
    return provideTracker();
  }

  public static TrackerProviderFactory instance() {
    return SingletonHolder.INSTANCE;
  }

  public static Hasher provideTracker() {
    return qg.e_2.f(CoreModule.provider.provideHasher());
  }

  /**
   * The JVM initialises this holder on first access to instance(), exactly once.
   */
  private abstract static class SingletonHolder {
    private static final TrackerProviderFactory INSTANCE = new TrackerProviderFactory();
  }
}
