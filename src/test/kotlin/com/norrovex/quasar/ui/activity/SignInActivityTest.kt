/*
 * Tests SignInActivity against a local CloudServer that each test instance starts and @After
 * stops. The activity is built lazily on first use, so aRefusedSessionSignsOut can store a session
 * and start the launcher without ever creating it. Small wrappers send every tap, every typing and
 * every text check through awaitMain, so each step is retried until the screen can take it.
 * Success is judged the same way each time: the activity starts the app's launch component and a
 * token is stored.
 */
package com.norrovex.quasar.ui.activity

import android.content.Intent
import android.view.View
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
import org.robolectric.annotation.GraphicsMode
import testing.awaitMain
import testing.pause
import testing.findView
import testing.shows
import testing.startCloud
import testing.stopCloud
import testing.storeSession
import app.prefs.createSettings
import app.prefs.setAppContext
import testing.storedToken
import testing.tap
import testing.type

/**
 * Signing in and the forced sign-out: each way in, from the sign-in screen the launcher opens, against
 * the stand-in cloud, with the mistakes the screens check for.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val cloud: CloudServer = startCloud()
    /**
     * Being lazy, this is built the first time a test touches it, after the server field above is
     * set up.
     */
    private val activity by lazy { Robolectric.buildActivity(SignInActivity::class.java).setup().get() }

    @After
    fun stop() {
        stopCloud(cloud)
    }

    private fun tap(target: String) = awaitMain { tap(activity, target) }

    /**
     * Unlike tap, typing pauses first, then retries until the target takes the text.
     */
    private fun type(target: String, text: String) { pause(); awaitMain { type(activity, target, text) } }

    private fun await(text: String) = awaitMain { shows(activity, text) }

    /** Sign-in ends by restarting the app at its launcher, with the session stored. */
    private fun awaitSignedIn() {
        var next: Intent? = null
        // The intent is kept inside the poll because nextStartedActivity removes it from the
        // queue; a second read would give null.
        awaitMain { next = shadowOf(activity).nextStartedActivity; next != null }
        // Only the component is compared, so flags or extras on the restart intent do not matter.
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, next!!.component)
        assertTrue(storedToken(app) != null)
    }

    @Test
    fun emailAndPassword() {
        type("Email", "ada.lovelace@example.com")
        type("Password", "Analytical-1842")
        tap("Sign in")
        // The first password differs from the working one by its last digit. It is refused with
        // the screen's generic error, and no token is stored.
        await("Something went wrong.")
        assertNull(storedToken(app))
        type("Password", "Analytical-1843")
        tap("Sign in")
        awaitSignedIn()
    }

    @Test
    fun phoneCode() {
        tap("Phone number")
        // A number too short to be one is refused on the screen.
        type("Phone number", "12")
        tap("Send code")
        await("Enter a valid phone number.")
        type("Phone number", "(212) 555-0123")
        tap("Send code")
        await("Enter your code")
        val code = cloud.smsCode("+12125550123")!!
        // Each digit is shifted by one modulo 10, so the wrong code keeps its length but differs
        // in every place; 4819 becomes 5920.
        val wrong = code.map { '0' + (it - '0' + 1) % 10 }.joinToString("")
        type("[]", wrong)
        // The typed digits must show inside brackets before Submit is tapped, so the whole code
        // has reached the field.
        await("[$wrong]")
        tap("Submit")
        await("The code is not valid.")
        // Back on the sign-in screen, Send code sends a second code, and that one signs in.
        awaitMain { activity.onBackPressed(); true }
        tap("Phone number")
        tap("Send code")
        await("We sent a code to your phone.")
        // The code is read only after the screen confirms the new send, so the code used is the
        // second one.
        val second = cloud.smsCode("+12125550123")!!
        type("[]", second)
        await("[$second]")
        tap("Submit")
        awaitSignedIn()
    }

    /** The station's code signs the account in, with its user stored as any sign-in does, and opens the form for its login. */
    private fun awaitTheCodesSignIn() {
        awaitMain { shows(activity, "By creating an account you agree to the Terms of Service and the Privacy Policy.") }
        assertTrue(storedToken(app) != null)
        // createSettings is called after setAppContext has been given the application. The stored
        // cloudId must be the seeded user's.
        setAppContext(app)
        assertEquals("user-0001", createSettings().getStringOrNull("cloudId"))
    }

    @Test
    fun stationShortcodeFromTheSignUpLanding() {
        tap("Sign up")
        tap("Sign in with a code")
        // QKZMRW differs from the working QKZMRV only in its last letter. The editor's hint text
        // turns visible for it, and no token is stored.
        type("editor_view", "QKZMRW")
        awaitMain { findView(activity.window.decorView, "editor_hint_text")?.visibility == View.VISIBLE }
        assertNull(storedToken(app))
        type("editor_view", "QKZMRV")
        awaitTheCodesSignIn()
        // Leaving the form without a login asks first, then signs out to the sign-in screen.
        tap("Back")
        tap("OK")
        // Sign-out counts as done only when the token is gone and the sign-in screen's link text
        // is back.
        awaitMain { storedToken(app) == null && shows(activity, "Forgot password?") }
    }

    @Test
    fun forgotPassword() {
        tap("Forgot password?")
        // This address has no account, so the send fails and the screen stays open for a second
        // try.
        type("input_field", "nobody@example.com")
        tap("Send")
        await("Something went wrong. Please try again.")
        type("input_field", "ada.lovelace@example.com")
        tap("Send")
        await("Forgot password?")
        // Only the second address is listed, so the refused request left no reset request on the
        // server.
        assertEquals(listOf("ada.lovelace@example.com"), cloud.resetRequests())
    }

    @Test
    fun createTheAccountLogin() {
        tap("Sign up")
        tap("Sign in with a code")
        type("editor_view", "QKZMRV")
        awaitTheCodesSignIn()
        // Both entries are invalid at once, and each field's own message must appear before valid
        // ones are typed.
        type("loginFirstInput", "ada@example")
        type("loginSecondInput", "short")
        tap("loginButton")
        await("Enter a valid email address.")
        await("The password is too short.")
        type("loginFirstInput", "ada@example.com")
        type("loginSecondInput", "Engine-1842")
        tap("loginButton")
        awaitSignedIn()
        // The new login is checked on the server's user record, not only through the stored
        // session.
        assertEquals("ada@example.com", cloud.user()["email"])
    }

    @Test
    fun aRefusedSessionSignsOut() {
        // The session is stored first, then the server revokes its tokens, so the launcher's sync
        // is the first to meet the refusal.
        storeSession(app, cloud)
        cloud.revokeTokens()
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        // The sync's 401 ends the session: the stored account is cleared (settings, then every table).
        awaitMain(seconds = 30) { storedToken(app) == null }
    }
}
