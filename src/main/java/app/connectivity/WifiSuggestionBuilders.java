/*
 * Creates empty Android WifiNetworkSuggestion builders through a single static helper.
 */
package app.connectivity;

import android.net.wifi.WifiNetworkSuggestion;

public abstract class WifiSuggestionBuilders {

  // Factory for creating WifiNetworkSuggestion.Builder
  public static WifiNetworkSuggestion.Builder newBuilder() {
    return new WifiNetworkSuggestion.Builder();
  }
}
