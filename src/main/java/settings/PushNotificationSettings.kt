package settings

import app.settings.BaseSettings

/**
 * Push-notification state kept across launches.
 */
interface PushNotificationSettings : BaseSettings {
    /** True once the notification permission has been asked for. */
    var requestedPermission: Boolean
}
