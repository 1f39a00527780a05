/*
 * Walks ReviewPromptPolicy through one prompt history by moving a settable clock and editing
 * ReviewSettings directly. The clock's now reads the var now, so reassigning it moves time for the
 * policy without any waiting, while markNow still uses the real monotonic source.
 */
package app.router

import app.pairing.AccessRule.ALLOW
import app.pairing.AccessRule.PROHIBIT
import app.prefs.createSettings
import app.prefs.setAppContext
import app.reboot.ReviewSettings
import app.time.TimeProvider2
import kotlin.time.Duration.Companion.days
import kotlin.time.TimeSource
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rule for the review prompt: a first one any time, up to three a week apart, then one a year. */
@RunWith(RobolectricTestRunner::class)
class ReviewPromptPolicyTest {
    private val shown = Instant.parse("2027-01-10T12:00:00Z")
    private var now = shown
    private val clock = object : TimeProvider2 {
        override fun now() = now
        override fun markNow() = TimeSource.Monotonic.markNow()
    }

    @Test
    fun aFirstPromptThenUpToThreeAWeekApartThenOnceAYear() {
        // The app context is set before createSettings builds the store.
        setAppContext(RuntimeEnvironment.getApplication())
        val settings = ReviewSettings(createSettings())
        val policy = ReviewPromptPolicy(settings, clock)
        assertEquals(ALLOW, policy.shouldPromptReview())
        settings.totalTimesReviewDialogShown = 1
        settings.lastTimeReviewDialogShown = shown
        // After one prompt shown at the current instant, a second prompt is refused.
        assertEquals(PROHIBIT, policy.shouldPromptReview())
        now = shown + 8.days
        // Eight days after the first showing, more than a week later, a second prompt is allowed.
        assertEquals(ALLOW, policy.shouldPromptReview())
        settings.totalTimesReviewDialogShown = 3
        // With three shown and the last still eight days back, the weekly gap is no longer enough.
        assertEquals(PROHIBIT, policy.shouldPromptReview())
        now = shown + 366.days
        // 366 days after the last showing, more than a year, another prompt is allowed.
        assertEquals(ALLOW, policy.shouldPromptReview())
    }
}
