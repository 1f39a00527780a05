package app.connectivity;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import hi.a_2;
import qg.c_2;

/**
 * Despite its name, this factory produces GetSsid, built from both ConnectivityManager and
 * WifiManager.
 */
public final class WifiConnectivityFactory implements c_2<GetSsid> {
  private final a_2<ConnectivityManager> connectivityManagerProvider;

  private final a_2<WifiManager> wifiManagerProvider;

  public WifiConnectivityFactory(a_2<ConnectivityManager> connectivityManagerProvider,
        a_2<WifiManager> wifiManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.wifiManagerProvider = wifiManagerProvider;
  }

  public static WifiConnectivityFactory create(a_2<ConnectivityManager> connectivityManagerProvider,
        a_2<WifiManager> wifiManagerProvider) {
    return new WifiConnectivityFactory(connectivityManagerProvider, wifiManagerProvider);
  }

  /**
   * Static path for prebuilt managers. The order is connectivity manager first, then Wi-Fi
   * manager.
   */
  public static GetSsid newInstance(ConnectivityManager connectivityManager,
        WifiManager wifiManager) {
    return new GetSsid(connectivityManager, wifiManager);
  }

  @Override
  public GetSsid get() {
    // Both managers are fetched again for each GetSsid created.
    return newInstance(connectivityManagerProvider.get(), wifiManagerProvider.get());
  }
}
