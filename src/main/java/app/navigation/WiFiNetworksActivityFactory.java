package app.navigation;

import com.norrovex.quasar.ui.activity.WiFiNetworksActivity;

import hi.a_2;
import qg.c_2;

/**
 * Builds a WiFiNetworksNavigator from a single activity provider. Each get() call creates a new
 * navigator.
 */
public final class WiFiNetworksActivityFactory implements c_2 {
  private final a_2 activityProvider;

  public WiFiNetworksActivityFactory(a_2 provider) {
    this.activityProvider = provider;
  }

  public static WiFiNetworksActivityFactory create(a_2 provider) {
    return new WiFiNetworksActivityFactory(provider);
  }

  public static WiFiNetworksNavigator newInstance(WiFiNetworksActivity wiFiNetworksActivity) {
    return new WiFiNetworksNavigator(wiFiNetworksActivity);
  }

  @Override
  public WiFiNetworksNavigator get() {
    // Throws ClassCastException if the provider yields anything other than a WiFiNetworksActivity.
    return newInstance((WiFiNetworksActivity) this.activityProvider.get());
  }
}
