package app.connectivity;

import android.net.ConnectivityManager;
import hi.a_2;
import qg.c_2;

/**
 * This factory yields ConnectivityChecker rather than a ConnectivityManager, and a new one on
 * every get().
 */
public final class ConnectivityManagerFactory implements c_2<ConnectivityChecker> {
  private final a_2<ConnectivityManager> connectivityManagerProvider;

  public ConnectivityManagerFactory(a_2<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  public static ConnectivityManagerFactory create(
        a_2<ConnectivityManager> connectivityManagerProvider) {
    return new ConnectivityManagerFactory(connectivityManagerProvider);
  }

  /**
   * Static path for callers that already hold a ConnectivityManager.
   */
  public static ConnectivityChecker newInstance(ConnectivityManager connectivityManager) {
    return new ConnectivityChecker(connectivityManager);
  }

  @Override
  public ConnectivityChecker get() {
    // ConnectivityManager is looked up again per checker built.
    return newInstance(connectivityManagerProvider.get());
  }
}
