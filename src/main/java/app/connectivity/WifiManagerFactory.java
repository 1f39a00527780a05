package app.connectivity;

import android.net.wifi.WifiManager;
import hi.a_2;
import qg.c_2;

public final class WifiManagerFactory implements c_2<WifiNetworkConnector> {
  private final a_2<WifiManager> wifiManagerProvider;

  public WifiManagerFactory(a_2<WifiManager> wifiManagerProvider) {
    this.wifiManagerProvider = wifiManagerProvider;
  }

  public static WifiManagerFactory create(a_2<WifiManager> wifiManagerProvider) {
    return new WifiManagerFactory(wifiManagerProvider);
  }

  public static WifiNetworkConnector newInstance(WifiManager wifiManager) {
    return new WifiNetworkConnector(wifiManager);
  }

  @Override
  public WifiNetworkConnector get() {
    return newInstance(wifiManagerProvider.get());
  }
}
