/*
 * Opens DeepLinkForwardingActivity with VIEW intents and checks where each link leads, then checks
 * UrlRoute.parseRoute directly. Signed-out tests start no cloud server, so cloud stays null and
 * stopCloud receives null. Signed-in tests call signIn first, which starts the server, stores the
 * session and lets the launcher finish its sync, so data such as the referral code is stored
 * before any link is followed.
 */
package com.norrovex.quasar.ui.activity

import android.content.Intent
import android.net.Uri
import app.connectivity.UrlRoute
import app.connectivity.parseRoute
import cloud.CloudServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.awaitMain
import testing.startCloud
import testing.stopCloud
import testing.storeSession

/** A link the app is opened with goes to the screen its route names, or to sign-in first; the forwarder always finishes. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkForwardingActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private var cloud: CloudServer? = null

    @After
    fun stop() = stopCloud(cloud)

    /** Signs in as the seeded user and lets the launcher's sync store the account (the referral code among it). */
    private fun signIn() {
        cloud = startCloud().also { storeSession(app, it) }
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        awaitMain { shadowOf(launcher).nextStartedActivity != null }
    }

    private fun follow(link: String): Intent? {
        // setup runs the forwarder through its lifecycle, and by the end of it the forwarder must
        // already be finishing.
        val forwarder = Robolectric.buildActivity(DeepLinkForwardingActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        assertTrue(forwarder.isFinishing)
        // This is null when the forwarder started nothing.
        return shadowOf(forwarder).nextStartedActivity
    }

    @Test
    fun signedOutALinkOpensSignInToComeBackToIt() {
        val next = follow("https://cockpit.cloud.acme.example/profile")!!
        assertEquals(SignInActivity::class.java.name, next.component!!.className)
        // The original link travels as redirectUri so that sign-in can return to it.
        assertEquals("https://cockpit.cloud.acme.example/profile", next.getStringExtra("redirectUri"))
    }

    @Test
    fun eachLinkOpensItsScreen() {
        signIn()
        // The edit links open the web dashboard's page, signed with the session.
        mapOf("acme://acme.example/account/profile/edit" to "/settings?token=", "https://cockpit.cloud.acme.example/plan/edit" to "/help?token=",
            "acme://acme.example/account/billing_card/edit" to "/support?token=").forEach { (link, page) ->
            val next = follow(link)!!
            // The server URL's trailing slash is removed so the joined prefix has exactly one
            // slash before the page.
            assertTrue("$link -> ${next.data}", next.data.toString().startsWith(cloud!!.url().removeSuffix("/") + page))
        }
        val share = follow("https://acme.example/shareacme")!!
        assertEquals(ReferralActivity::class.java.name, share.component!!.className)
        // The referral code comes from the account that the sign-in sync stored.
        assertEquals("ADA1843", share.getStringExtra(ReferralActivity.REFERRAL_LINK))
        val reschedule = follow("acme://acme.example/appointments/reschedule?id=appointment-0001")!!
        // The link's id query value reaches the reschedule screen as an extra.
        assertEquals("appointment-0001", reschedule.getStringExtra("RescheduleAppointmentActivityKeyAppointmentId"))
    }

    @Test
    fun aLinkOfNoRouteIsRefused() {
        signIn()
        // A link with no route starts nothing and shows the unsupported-link toast.
        assertNull(follow("https://acme.example/careers"))
        assertEquals(app.getString(res.R.string.error_unsupported_link), ShadowToast.getTextOfLatestToast())
    }

    /** The parser knows the app's own scheme and the web addresses of the same pages; any other scheme has no route. */
    @Test
    fun linksAreParsedByTheirStart() {
        // A query string after the path does not prevent a profile match.
        assertTrue(UrlRoute.parseRoute("https://cockpit.cloud.acme.example/profile?tab=name") is UrlRoute.ProfileEditRoute)
        assertTrue(UrlRoute.parseRoute("acme://acme.example/account/plan/edit") is UrlRoute.PlanEditRoute)
        assertTrue(UrlRoute.parseRoute("acme://acme.example/shareacme/ADA1843") is UrlRoute.ShareRoute)
        // A reschedule link without an id still parses, with a null id.
        assertNull((UrlRoute.parseRoute("acme://acme.example/appointments/reschedule") as UrlRoute.RescheduleRoute).id)
        assertNull(UrlRoute.parseRoute("ftp://acme.example/shareacme"))
        // The account path with no page after it has no route.
        assertNull(UrlRoute.parseRoute("acme://acme.example/account"))
    }
}
