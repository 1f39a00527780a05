/*
 * Models what the Wi-Fi settings screen shows as a closed set of Display states. Each state
 * exposes the current settings, the display model and whether saving is allowed. Loading holds no
 * settings, Saving and DisplayingSettings require settings, and DisplayingError may keep them next
 * to its notification.
 */
package app.appointmentstate

import app.intent2.Display
import app.model3.WiFiSettingsModel as WifiDisplay
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import notification.Notification2

sealed class WifiViewState : Display {

    abstract val current: RouterSettings.WiFi?

    abstract val display: WifiDisplay?

    abstract val isSavable: Boolean

    data object Loading : WifiViewState() {

        override val current: RouterSettings.WiFi? = null

        override val display: WifiDisplay? = null

        private val savable: Boolean = false

        override val isSavable get() = savable

        val loaded: RouterSettings.WiFi? = null
    }

    data class Saving(
        val loaded: RouterSettings.WiFi,
        override val current: RouterSettings.WiFi,
        override val display: WifiDisplay
    ) : WifiViewState() {

        /**
         * Saving never reports itself as savable, because savable starts false and no member here
         * assigns it.
         */
        private var savable: Boolean = false

        override val isSavable get() = savable
    }

    data class DisplayingSettings(
        override val isSavable: Boolean,
        val loaded: RouterSettings.WiFi,
        override val current: RouterSettings.WiFi,
        override val display: WifiDisplay
    ) : WifiViewState()

    /**
     * Every field except error has a default, so an error state can be built from the notification
     * alone.
     */
    data class DisplayingError constructor(
        override val isSavable: Boolean = false,
        val loaded: RouterSettings.WiFi? = null,
        override val current: RouterSettings.WiFi? = null,
        override val display: WifiDisplay? = null,
        val error: Notification2<*>
    ) : WifiViewState()
}
