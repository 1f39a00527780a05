package app.reboot

import app.base.BaseRepository
import settings.PushNotificationSettings
import app.settings.store.SettingsStore
import app.settings.store.boolSetting

class PushSettings(
    multiplatformSettings: SettingsStore
) : BaseRepository(),
    PushNotificationSettings {

    override val settings: SettingsStore = multiplatformSettings

    /**
     * The full key string is kept as is, so a value already saved under it is still read.
     */
    override var requestedPermission: Boolean by settings.boolSetting(
        key = "com.norrovex.quasar.pref.push.notifications.requested.permission",
        defaultValue = false
    )

    companion object
}
