package app.router

import app.pairing.AccessRule
import settings.AppReviewSettings
import app.time.TimeProvider2

/**
 * Decides whether a formal in-app review prompt should be shown.
 */
class ReviewPromptPolicy(
    private val appReviewSettings: AppReviewSettings,
    private val timeProvider: TimeProvider2
) {
    companion object {
        // 365 days and 6 hours, in milliseconds
        private const val TIMEOUT = 365L * 24 * 60 * 60 * 1000 + 6L * 60 * 60 * 1000
        // 7 days, in milliseconds
        private const val REVIEW_TIMEOUT = 7L * 24 * 60 * 60 * 1000
    }

    fun shouldPromptReview(): AccessRule {
        val now = timeProvider.now().toEpochMilliseconds()
        val lastPromptTime = appReviewSettings.lastTimeReviewDialogShown?.toEpochMilliseconds() ?: 0L
        val timeSinceLastPrompt = now - lastPromptTime
        val promptCount = appReviewSettings.totalTimesReviewDialogShown
        return when {
            // A missing last-prompt time counts as epoch 0, so the elapsed time exceeds TIMEOUT
            // and the prompt is allowed.
            timeSinceLastPrompt > TIMEOUT -> AccessRule.ALLOW
            // Between 7 days and roughly a year since the last prompt, up to three prompts in
            // total are allowed; e.g. promptCount 2 after 10 days allows, 3 prohibits.
            timeSinceLastPrompt > REVIEW_TIMEOUT -> {
                // After REVIEW_TIMEOUT, allowed while fewer than 3 prompts were shown
                if (promptCount < 3) {
                    AccessRule.ALLOW
                } else {
                    AccessRule.PROHIBIT
                }
            }
            // Otherwise only a first prompt is allowed
            promptCount < 1 -> AccessRule.ALLOW
            else -> AccessRule.PROHIBIT
        }
    }
}
