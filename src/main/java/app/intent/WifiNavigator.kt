/*
 * Mixes in back, save progress and lifecycle. showNameGenerator receives the sheet title, the edit
 * flag and the network's type, so one sheet can serve every network.
 */
package app.intent

import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings

/**
 * Navigation of the Wi-Fi network settings screen: back, the progress shown while a save runs
 * ([Loadable]), and the name generator sheet that fills in a network's SSID or, when [isEdit] is
 * set, its password. It follows the screen's start and stop ([ScreenLifecycle]).
 */
interface WifiNavigator : NavigationHandler, Loadable, ScreenLifecycle {
    fun showNameGenerator(title: String, isEdit: Boolean, networkType: RouterSettings.WiFiNetwork.Type)
}
