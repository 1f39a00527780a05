/*
 * Runs the whole app from its launcher against a cloud server started for each test. It checks
 * which card the home screen shows, whether the Home tab carries a badge, and what the outage and
 * unreachable cards do when tapped. Each test first changes the server's data and then calls home,
 * which goes through the launcher's routing into MainActivity with the intent the launcher
 * started. Waits for the home card use HOME_SECONDS; the rest use awaitMain's default.
 */
package app.screens

import android.app.Activity
import android.content.Intent
import com.norrovex.quasar.ui.activity.ErrorActivity
import com.norrovex.quasar.ui.activity.LauncherActivity
import com.norrovex.quasar.ui.activity.MainActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.awaitMain
import testing.findView
import testing.shows
import testing.startCloud
import testing.stopCloud
import testing.tap
import testing.storeSession
import zendesk.support.Support

/**
 * The home screen of the seeded station shows the open announcement; with none, the site's outage or the
 * station being unreachable is the home card, and the Home tab carries a badge; the outage card asks for updates with a
 * support request, and the unreachable station's card opens its issue.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeFragmentTest {
    /**
     * Started when each test instance is built, with the session stored so that the launcher
     * routes to main; stop shuts the server down after each test.
     */
    private val cloud = startCloud().also { storeSession(RuntimeEnvironment.getApplication(), it) }

    @After
    fun stop() = stopCloud(cloud)

    private fun home(): Activity {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        var next: Intent? = null
        // Polls until the launcher has started its next activity, and that intent is then used to
        // build MainActivity.
        awaitMain { next = shadowOf(launcher).nextStartedActivity; next != null }
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    /** The unit's health came from the stats host: the Home tab carries a badge while the station is unreachable. */
    private fun homeTabBadged(main: Activity) =
        findView(main.window.decorView, "firstTabId")?.let { findView(it, "badge") } != null

    @Test
    fun theAnnouncementShowsWhileTheSiteIsUp() {
        val main = home()
        awaitMain(HOME_SECONDS) { shows(main, ANNOUNCEMENT) }
        // The badge check runs only after the announcement is shown.
        awaitMain { !homeTabBadged(main) }
    }

    /** A totem answering the cloud's ping, with no announcement, is the online home of its paired account. */
    @Test
    fun anAnsweringTotemIsTheOnlineHome() {
        // Sets the seeded unit's type to totem, and ends the market messages so that no
        // announcement is served.
        cloud.update("units", "unit-0001", mapOf("type" to "totem"))
        cloud.endMarketMessages()
        val main = home()
        awaitMain(HOME_SECONDS) { shows(main, "Your network is online") && !homeTabBadged(main) }
    }

    @Test
    fun anOutageIsTheHomeCard() {
        cloud.setOutage(true)
        cloud.endMarketMessages()
        val main = home()
        // The text and the badge must both be present in the same poll.
        awaitMain(HOME_SECONDS) { shows(main, "There is an outage in your area. We are working to restore service.") && homeTabBadged(main) }
        // Its button asks for updates on the outage with a support request.
        awaitMain { tap(main, "Get updates") }
        // The request is found by its tag through the support SDK's request provider.
        awaitMain(HOME_SECONDS) { Support.INSTANCE.provider().requestProvider().requests().any { "outage_update_request" in it.tags } }
        awaitMain { shows(main, "You will get updates on this outage") }
    }

    @Test
    fun anUnreachableStationIsTheHomeCardAndOpensItsIssue() {
        // Marks the seeded unit as not online.
        cloud.update("units", "unit-0001", mapOf("online" to false))
        cloud.endMarketMessages()
        val main = home()
        awaitMain(HOME_SECONDS) { shows(main, "Check that your unit is powered on.") && homeTabBadged(main) }
        // A tap on the card opens its issue.
        awaitMain { tap(main, "Check that your unit is powered on.") }
        // The tap must start ErrorActivity, which is matched by its class name.
        awaitMain { shadowOf(main).nextStartedActivity?.component?.className == ErrorActivity::class.java.name }
    }

    private companion object {
        // The home keeps its loading state four seconds at least, and the outage card waits for the outage lookup.
        const val HOME_SECONDS = 30
        const val ANNOUNCEMENT = "Evening maintenance in your area on Thursday may slow the network for an hour."
    }
}
