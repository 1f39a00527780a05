/*
 * Runs the reschedule flow end to end against a local CloudServer. Each test instance stores a
 * session before any activity starts. The launcher is let run until it starts its next screen. A
 * deep link then goes through DeepLinkForwardingActivity, and its forwarded intent builds
 * RescheduleAppointmentActivity. The test picks an offered time and saves it. It then polls the
 * server's appointment record until the new window start appears, and last checks that no "no
 * longer available" message followed the save.
 */
package com.norrovex.quasar.ui.activity

import android.content.Intent
import android.net.Uri
import cloud.CloudServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.awaitMain
import testing.pause
import testing.shows
import testing.startCloud
import testing.stopCloud
import testing.storeSession
import testing.tap

/** An appointment's reschedule link offers the times the stand-in has around its day; the one picked is saved. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RescheduleAppointmentActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val cloud: CloudServer = startCloud().also { storeSession(app, it) }

    @After
    fun stop() = stopCloud(cloud)

    @Test
    fun moveAnAppointmentToAnOfferedTime() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // The launcher is only run until it starts another activity. That activity is never built;
        // this only gets the launcher's start-up done before the link is opened.
        awaitMain { shadowOf(launcher).nextStartedActivity != null }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("acme://acme.example/appointments/reschedule?id=appointment-0001"))
        val forwarder = Robolectric.buildActivity(DeepLinkForwardingActivity::class.java, link).setup().get()
        // Which activity the forwarder chose is not checked. Its first started intent is built as
        // the reschedule screen, so the forwarder must start that screen before anything else.
        val reschedule = Robolectric.buildActivity(RescheduleAppointmentActivity::class.java, shadowOf(forwarder).nextStartedActivity).setup().get()
        // The appointment's own window (08:00) is not offered again; the afternoon one is.
        awaitMain(seconds = 20) { shows(reschedule, "January 15") && shows(reschedule, "1:00") }
        awaitMain { tap(reschedule, "1:00") }
        awaitMain { tap(reschedule, "Save") }
        // The map value is compared with a Long literal through equals, so the record must hold
        // the start as a Long for the poll to end.
        awaitMain { visit()["arrival_window_start"] == 1_800_018_000_000L }
        // A move that was saved is not told as a time no longer free.
        pause()
        assertFalse(shows(reschedule, "This time is no longer available."))
    }

    /** The stand-in's copy of the seeded appointment's visit. */
    private fun visit() = (cloud.records("appointments").single() as Map<*, *>)["service_appointment"] as Map<*, *>
}
