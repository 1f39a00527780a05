/*
 * Dagger factory that wraps the injected WifiManager in a WifiStateReader.
 */
package app.connectivity;

import android.net.wifi.WifiManager;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class WifiManagerProviderFactory implements Factory<WifiStateReader> {
  private final Provider<WifiManager> wifiManagerProvider;

  public WifiManagerProviderFactory(Provider<WifiManager> wifiManagerProvider) {
    this.wifiManagerProvider = wifiManagerProvider;
  }

  public static WifiManagerProviderFactory create(Provider<WifiManager> wifiManagerProvider) {
    return new WifiManagerProviderFactory(wifiManagerProvider);
  }

  public static WifiStateReader newInstance(WifiManager wifiManager) {
    return new WifiStateReader(wifiManager);
  }

  @Override
  public WifiStateReader get() {
    // Each call reads the provider and constructs a new WifiStateReader, so this factory never
    // shares a reader between callers.
    return newInstance(wifiManagerProvider.get());
  }
}
