package app.reboot

import app.base.BaseRepository
import app.settings.Settings
import settings.PushNotificationSettings
import app.settings.store.SettingsStore
import app.settings.store.boolSetting

class PushSettings(
    multiplatformSettings: SettingsStore
) : BaseRepository(),
    PushNotificationSettings,
    Settings {

    override val settings: SettingsStore = multiplatformSettings

    /**
     * The full key string is kept as is, so a value already saved under it is still read.
     */
    override var requestedPermission: Boolean by settings.boolSetting(
        key = "com.norrovex.quasar.pref.push.notifications.requested.permission",
        defaultValue = false
    )

    /** Set once the push token was sent to the cloud; cleared with the other push settings. */
    override var pushRegistered: Boolean by settings.boolSetting("pushRegistered", defaultValue = false)

    companion object
}
