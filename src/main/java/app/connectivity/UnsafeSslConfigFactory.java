/*
 * Dagger factory for UnsafeSslConfig that needs no dependencies. The one shared factory is created
 * when the Holder class is first accessed, and every get() returns a new config.
 */
package app.connectivity;

import dagger.internal.Factory;

public final class UnsafeSslConfigFactory implements Factory<UnsafeSslConfig> {
  public static UnsafeSslConfigFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static UnsafeSslConfig newInstance() {
    return new UnsafeSslConfig();
  }

  @Override
  public UnsafeSslConfig get() {
    return newInstance();
  }

  private abstract static class Holder {
    private static final UnsafeSslConfigFactory INSTANCE = new UnsafeSslConfigFactory();
  }
}
