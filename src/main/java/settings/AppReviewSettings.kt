/*
 * Two read-write properties over BaseSettings: an Int counter and a nullable kotlinx.datetime
 * Instant.
 */
package settings

import app.settings.BaseSettings
import kotlinx.datetime.Instant

/**
 * What the app-review prompt remembers across launches: how often the review dialog was shown
 * and when it was last shown (null when never).
 */
interface AppReviewSettings : BaseSettings {
    var totalTimesReviewDialogShown: Int
    var lastTimeReviewDialogShown: Instant?
}
