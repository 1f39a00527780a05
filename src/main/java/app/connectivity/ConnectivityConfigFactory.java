/*
 * Dagger factory for ConnectivityConfig that needs no dependencies. Its one shared factory lives
 * in the Holder class, which is loaded on first access, and every get() builds a new config.
 */
package app.connectivity;

import dagger.internal.Factory;

public final class ConnectivityConfigFactory implements Factory<ConnectivityConfig> {
  public static ConnectivityConfigFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static ConnectivityConfig newInstance() {
    return new ConnectivityConfig();
  }

  @Override
  public ConnectivityConfig get() {
    return newInstance();
  }

  private abstract static class Holder {
    private static final ConnectivityConfigFactory INSTANCE = new ConnectivityConfigFactory();
  }
}
