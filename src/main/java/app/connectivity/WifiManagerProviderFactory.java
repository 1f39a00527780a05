package app.connectivity;

import android.net.wifi.WifiManager;
import hi.a_2;
import qg.c_2;

/**
 * Despite its name, this factory produces WifiStateReader, and a new one per get().
 */
public final class WifiManagerProviderFactory implements c_2<WifiStateReader> {
  private final a_2<WifiManager> wifiManagerProvider;

  public WifiManagerProviderFactory(a_2<WifiManager> wifiManagerProvider) {
    this.wifiManagerProvider = wifiManagerProvider;
  }

  public static WifiManagerProviderFactory create(a_2<WifiManager> wifiManagerProvider) {
    return new WifiManagerProviderFactory(wifiManagerProvider);
  }

  public static WifiStateReader newInstance(WifiManager wifiManager) {
    return new WifiStateReader(wifiManager);
  }

  @Override
  public WifiStateReader get() {
    // WifiManager is looked up again for each reader built.
    return newInstance(wifiManagerProvider.get());
  }
}
