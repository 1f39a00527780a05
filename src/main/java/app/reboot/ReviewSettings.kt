/*
 * Persists how often and when the app review dialog was shown, keeping the last time as epoch
 * milliseconds with -1 meaning never shown.
 */
package app.reboot

import app.base.BaseRepository
import settings.AppReviewSettings
import app.settings.store.SettingsStore
import app.settings.store.intSetting
import app.settings.store.longSetting
import kotlinx.datetime.Instant as DateTimeValue

class ReviewSettings(
    multiplatformSettings: SettingsStore,
) : BaseRepository(), AppReviewSettings {

    override val settings: SettingsStore = multiplatformSettings

    override var totalTimesReviewDialogShown: Int by settings.intSetting(
        "totalTimesReviewDialogShown",
        defaultValue = 0,
    )

    private var lastTimeReviewDialogShownInMillis: Long by settings.longSetting(
        "lastTimeReviewDialogShown",
        defaultValue = -1L
    )

    /**
     * The getter converts the stored millis on every read. For example, after setting null the key
     * holds -1 and the getter returns null. After setting an instant, the key holds that instant's
     * milliseconds, and it reads back at millisecond precision.
     */
    override var lastTimeReviewDialogShown: DateTimeValue? = null
        get() {
            val value = lastTimeReviewDialogShownInMillis
            return if (value == -1L) {
                null
            } else {
                DateTimeValue.fromEpochMilliseconds(value)
            }
        }
        set(value) {
            field = value
            lastTimeReviewDialogShownInMillis = value?.toEpochMilliseconds() ?: -1L
        }

    companion object
}
