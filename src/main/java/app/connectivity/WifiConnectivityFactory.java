/*
 * Dagger factory that builds GetSsid objects from two Android system services, a
 * ConnectivityManager and a WifiManager, each reached through its own provider.
 */
package app.connectivity;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class WifiConnectivityFactory implements Factory<GetSsid> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<WifiManager> wifiManagerProvider;

  public WifiConnectivityFactory(Provider<ConnectivityManager> connectivityManagerProvider,
        Provider<WifiManager> wifiManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.wifiManagerProvider = wifiManagerProvider;
  }

  public static WifiConnectivityFactory create(Provider<ConnectivityManager> connectivityManagerProvider,
        Provider<WifiManager> wifiManagerProvider) {
    return new WifiConnectivityFactory(connectivityManagerProvider, wifiManagerProvider);
  }

  /**
   * Argument order matters: the ConnectivityManager comes first and the WifiManager second,
   * matching the GetSsid constructor.
   */
  public static GetSsid newInstance(ConnectivityManager connectivityManager,
        WifiManager wifiManager) {
    return new GetSsid(connectivityManager, wifiManager);
  }

  @Override
  public GetSsid get() {
    // Both providers are read on every call, connectivity first. Each GetSsid therefore gets
    // whatever instances those providers return at that moment.
    return newInstance(connectivityManagerProvider.get(), wifiManagerProvider.get());
  }
}
