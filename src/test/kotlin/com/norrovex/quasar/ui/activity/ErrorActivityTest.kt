/*
 * Opens ErrorActivity from its intent factory with a unit issue, checks that the issue's first two
 * texts appear, and then checks that tapping Back finishes the activity. The third string and the
 * source travel in the same intent but are not checked.
 */
package com.norrovex.quasar.ui.activity

import app.model3.IssueModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import testing.awaitMain
import testing.shows
import testing.tap

/** ErrorActivity, as home's navigator opens it for an issue, shows the issue's detail screen; back leaves it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ErrorActivityTest {
    @Test
    fun showsTheIssueAndGoesBack() {
        val issue = IssueModel("Your unit is offline", "Check that your unit is powered on.", "Contact support", IssueModel.IssueSource.UNIT)
        val error = Robolectric.buildActivity(ErrorActivity::class.java, ErrorActivity.intent(RuntimeEnvironment.getApplication(), issue))
            .setup().get()
        awaitMain { shows(error, "Your unit is offline") && shows(error, "Check that your unit is powered on.") }
        awaitMain { tap(error, "Back") }
        awaitMain { error.isFinishing }
    }
}
