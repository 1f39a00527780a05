package com.norrovex.quasar.ui.activity

import android.content.Intent
import androidx.fragment.app.Fragment
import app.connectivity.UrlConfig
import app.screens.ChangePasswordFragment
import app.screens.HomeFragment
import app.screens.MenuFragment
import app.screens.RetailAccountSettingsFragment
import app.screens.SettingsFragment
import cloud.CloudServer
import java.net.HttpURLConnection
import java.net.URI
import java.util.Base64
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import res.R
import testing.awaitMain
import testing.shows
import testing.startCloud
import testing.storeSession
import testing.storedToken
import testing.tap
import testing.type

/** J12's shell: MainActivity as the launcher opens it after the sync, its bottom bar's tabs, and the account jobs of its settings (J9-J11). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    // A totem station: the bar shows all four tabs (a tomahawk's only Home and Support).
    private val cloud: CloudServer = startCloud().also {
        it.update("units", "unit-0001", mapOf("type" to "totem"))
        storeSession(app, it)
    }
    private val main by lazy {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        var next: Intent? = null
        awaitMain { next = shadowOf(launcher).nextStartedActivity; next != null }
        Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    @After
    fun stopCloud() {
        cloud.stop()
        System.clearProperty(UrlConfig.CLOUD_URL_SETTING)
    }

    private fun shown(): Fragment? = main.supportFragmentManager.findFragmentById(R.id.main_fragment_container)

    private fun tap(target: String) = awaitMain { tap(main, target) }

    private fun type(target: String, text: String) = awaitMain { type(main, target, text) }

    private fun tab(id: String, screen: Class<out Fragment>) {
        tap(id)
        awaitMain { screen.isInstance(shown()) }
    }

    /** The screen on top: a page pushed over the tab's screen, or the tab's screen itself. */
    private fun top(): Fragment? = main.supportFragmentManager.fragments.lastOrNull { it.isVisible }

    /** Signing in with [password] against the stand-in: whether the cloud accepts it. */
    private fun signsIn(password: String): Boolean {
        val auth = URI(cloud.url() + "auth/account").toURL().openConnection() as HttpURLConnection
        auth.requestMethod = "POST"
        auth.setRequestProperty("Authorization", "Basic " +
            Base64.getUrlEncoder().encodeToString("ada.lovelace@example.com:$password".toByteArray()))
        return auth.responseCode == 200
    }

    @Test
    fun eachTabShowsItsScreen() {
        awaitMain { shown() is HomeFragment }
        tab("thirdTabId", MenuFragment::class.java)
        tab("fourthTabId", SettingsFragment::class.java)
        tab("firstTabId", HomeFragment::class.java)
    }

    private fun await(text: String) = awaitMain { shows(main, text) }
}
