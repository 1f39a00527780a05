/*
 * Navigator with start and stop hooks that opens Wi-Fi settings for a network type.
 */
package app.intent;

import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings;

public interface Navigator46 extends NavigationHandler, ScreenLifecycle {
    void openWifi(String option, boolean flag, RouterSettings.WiFiNetwork.Type type);
}
