package app.router

import settings.AppReviewSettings
import app.time.TimeProvider2

class AppReviewPromptTracker(
    private val appReviewSettings: AppReviewSettings,
    private val timeProvider: TimeProvider2
) {
    fun recordLaunch() {
        val now = timeProvider.now()
        val windowEnd = now.toEpochMilliseconds()
        val lastLaunch = appReviewSettings.lastTimeReviewDialogShown
        // Milliseconds since the last launch; with no recorded launch this equals the current
        // epoch time, so the count restarts.
        val windowStart = windowEnd - (lastLaunch?.toEpochMilliseconds() ?: 0L)
        // The count restarts when the last launch is more than a year (365.25 days in ms) ago
        val anchorCount = if (windowStart > 31557600000L) 0 else appReviewSettings.totalTimesReviewDialogShown
        appReviewSettings.lastTimeReviewDialogShown = now
        // The launch time is stored before the count, and the count always grows by one from the
        // kept or restarted value.
        appReviewSettings.totalTimesReviewDialogShown = anchorCount + 1
    }
}
