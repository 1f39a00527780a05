/*
 * Dagger factory that wraps the injected WifiManager in a WifiNetworkConnector.
 */
package app.connectivity;

import android.net.wifi.WifiManager;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class WifiManagerFactory implements Factory<WifiNetworkConnector> {
  private final Provider<WifiManager> wifiManagerProvider;

  public WifiManagerFactory(Provider<WifiManager> wifiManagerProvider) {
    this.wifiManagerProvider = wifiManagerProvider;
  }

  public static WifiManagerFactory create(Provider<WifiManager> wifiManagerProvider) {
    return new WifiManagerFactory(wifiManagerProvider);
  }

  public static WifiNetworkConnector newInstance(WifiManager wifiManager) {
    return new WifiNetworkConnector(wifiManager);
  }

  @Override
  public WifiNetworkConnector get() {
    // Reads the WifiManager provider and builds a fresh WifiNetworkConnector on each call; nothing
    // is cached by this factory.
    return newInstance(wifiManagerProvider.get());
  }
}
