/*
 * Describes what the settings screen shows as a closed set of states: loading, showing settings,
 * showing an error, saving and toggling Wi-Fi. Each state exposes an optional notification,
 * whether saving is allowed, and the current settings.
 */
package app.appointmentstate

import app.intent2.Display
import app.model3.WirelessSettingsModel as Settings
import notification.Notification2

/**
 * Every state except Loading can carry a `loaded` copy next to `current`. Only DisplayingSettings
 * and DisplayingError take isSavable from the caller; the other states fix it to false.
 */
sealed class ViewState : Display {
    abstract val notification: Notification2<*>?
    abstract val isSavable: Boolean
    abstract val current: Settings?

    data object Loading : ViewState() {
        override val isSavable = false
        override val current: Settings? = null
        override val notification: Notification2<*>? = null
    }

    data class DisplayingSettings(
        override val isSavable: Boolean, val loaded: Settings, override val current: Settings,
        override val notification: Notification2<*>? = null
    ) : ViewState()

    /**
     * Unlike the other states, the notification has no default and must be given, while both
     * settings may be null.
     */
    data class DisplayingError constructor(
        override val isSavable: Boolean = false, val loaded: Settings? = null, override val current: Settings? = null,
        override val notification: Notification2<*>
    ) : ViewState()
    data class Saving(val loaded: Settings, override val current: Settings, override val notification: Notification2<*>? = null) : ViewState() {
        override val isSavable = false
    }
    data class TogglingWifi(val loaded: Settings, override val current: Settings, override val notification: Notification2<*>? = null) : ViewState() {
        override val isSavable = false
    }
}
