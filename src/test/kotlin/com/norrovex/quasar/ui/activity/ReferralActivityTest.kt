/*
 * Drives the referral screen under Robolectric. It builds the activity from the intent
 * ReferralActivity.newIntent gives for a name and a code, waits until the code's line shows, and
 * taps Share. It then reads the intent the activity started. That intent is a chooser, so the
 * check unwraps it to reach the send intent it carries and reads the text from that.
 */
package com.norrovex.quasar.ui.activity

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.awaitMain
import testing.shows
import testing.tap

/** The referral screen shows the user's code and shares its invite link through the system's share sheet. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReferralActivityTest {
    @Test
    fun sharesTheInviteLink() {
        val app = RuntimeEnvironment.getApplication()
        val referral = Robolectric.buildActivity(ReferralActivity::class.java,
            ReferralActivity.newIntent(app, "Ada Lovelace", "ADA1843")).setup().get()
        awaitMain { shows(referral, "Share ADA1843 with your friends.") }
        awaitMain { tap(referral, "Share") }
        // nextStartedActivity takes the oldest intent the activity has started and returns null
        // when there is none, so the tap on Share must be the first start.
        val chooser = shadowOf(referral).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser holds the real send intent as its EXTRA_INTENT extra. Either !! fails the
        // test when that intent or its text is missing.
        val text = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // Only the two ends of the text are fixed, so nothing between the prefix and the
        // /shareacme/ path is checked. On failure the message shows the whole text.
        assert(text.startsWith("Ada Lovelace invites you: ") && text.endsWith("/shareacme/ADA1843")) { text }
    }
}
