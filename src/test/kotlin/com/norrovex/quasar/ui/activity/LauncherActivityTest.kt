package com.norrovex.quasar.ui.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.awaitMain

/** The app as it starts from its manifest: J1 with no session stored, and J50's monitoring started by the Application. */
@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    @Test
    fun signedOutOpensSignIn() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        var next: Intent? = null
        awaitMain { next = shadowOf(launcher).nextStartedActivity; next != null }
        assertEquals(SignInActivity::class.java.name, next!!.component!!.className)
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun applicationWatchesTheNetwork() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The Registrar's callback and the Wi-Fi watcher behind the connection controller.
        awaitMain { shadowOf(connectivity).networkCallbacks.size == 2 }
    }
}
