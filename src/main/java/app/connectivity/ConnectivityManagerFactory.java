/*
 * Dagger factory that builds a ConnectivityChecker around an Android ConnectivityManager taken
 * from the injected provider.
 */
package app.connectivity;

import android.net.ConnectivityManager;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ConnectivityManagerFactory implements Factory<ConnectivityChecker> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public ConnectivityManagerFactory(Provider<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  public static ConnectivityManagerFactory create(
        Provider<ConnectivityManager> connectivityManagerProvider) {
    return new ConnectivityManagerFactory(connectivityManagerProvider);
  }

  /**
   * Direct construction path that skips the provider. It is useful when a ConnectivityManager is
   * already at hand.
   */
  public static ConnectivityChecker newInstance(ConnectivityManager connectivityManager) {
    return new ConnectivityChecker(connectivityManager);
  }

  @Override
  public ConnectivityChecker get() {
    // The provider is queried on every call, and every call constructs a new ConnectivityChecker;
    // nothing is cached in this factory.
    return newInstance(connectivityManagerProvider.get());
  }
}
