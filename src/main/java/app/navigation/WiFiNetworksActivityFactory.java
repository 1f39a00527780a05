/*
 * Creates a WiFiNetworksNavigator from the WiFiNetworksActivity the stored provider returns; get()
 * casts that value and builds a new navigator on each call.
 */
package app.navigation;

import com.norrovex.quasar.ui.activity.WiFiNetworksActivity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class WiFiNetworksActivityFactory implements Factory {
  private final Provider activityProvider;

  public WiFiNetworksActivityFactory(Provider provider) {
    this.activityProvider = provider;
  }

  public static WiFiNetworksActivityFactory create(Provider provider) {
    return new WiFiNetworksActivityFactory(provider);
  }

  public static WiFiNetworksNavigator newInstance(WiFiNetworksActivity wiFiNetworksActivity) {
    return new WiFiNetworksNavigator(wiFiNetworksActivity);
  }

  @Override
  public WiFiNetworksNavigator get() {
    // A non-WiFiNetworksActivity value throws ClassCastException; null passes through.
    return newInstance((WiFiNetworksActivity) this.activityProvider.get());
  }
}
