/*
 * Starts the app through LauncherActivity and checks several things: the routing with and without
 * a stored session, the home fragment in MainActivity, the device list each sync writes to the
 * database, and the network callbacks the Application registers. Tests that need a session call
 * storeSession first, so the server exists before the launcher runs. stop shuts the server down,
 * or receives null when none was started.
 */
package com.norrovex.quasar.ui.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import app.screens.HomeFragment
import app.di2.DatabaseFactory
import app.sync.DeviceDao
import cloud.CloudServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import res.R
import testing.awaitMain
import testing.startCloud
import testing.stopCloud
import testing.storeSession

/**
 * The app as it starts from its manifest: its routing both ways, with the account sync from the stand-in
 * cloud into the database, the home screen first in MainActivity, and the monitoring started by the
 * Application.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private var server: CloudServer? = null

    @After
    fun stop() {
        stopCloud(server)
    }

    private fun launch(): Intent {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        var next: Intent? = null
        // Polls until the launcher has started its next activity, then requires the launcher to be
        // finishing.
        awaitMain { next = shadowOf(launcher).nextStartedActivity; next != null }
        assertTrue(launcher.isFinishing)
        return next!!
    }

    /**
     * The call inside takes two arguments, so it resolves to the imported testing.storeSession
     * rather than to this method.
     */
    private fun storeSession(): CloudServer = startCloud().also { server = it; storeSession(app, it) }

    /** Read back through the DAO; its read-all query is the one named deleteAll. */
    private fun storedDeviceNames(): Set<String?> = runBlocking {
        // A fresh database handle is opened for each read and closed once the names have been
        // collected.
        val database = DatabaseFactory.provideDatabase(app)
        (database.portForwardingDao() as DeviceDao).deleteAll().map { it.name }.toSet().also { database.close() }
    }

    @Test
    fun signedOutOpensSignIn() {
        assertEquals(SignInActivity::class.java.name, launch().component!!.className)
    }

    @Test
    fun signedInSyncsTheAccountThenOpensMain() {
        storeSession()
        assertEquals(MainActivity::class.java.name, launch().component!!.className)
    }

    @Test
    fun mainOpensOnTheHomeScreen() {
        storeSession()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitMain { main.supportFragmentManager.findFragmentById(R.id.main_fragment_container) is HomeFragment }
    }

    @Test
    fun eachSyncStoresWhatTheCloudHolds() {
        val cloud = storeSession()
        launch()
        // The first sync stores the three seeded device names.
        assertEquals(setOf("Ada's laptop", "Byron's tablet", "Living room TV"), storedDeviceNames())
        cloud.renameDevice("device-0002", "Byron's phone")
        launch()
        // After a rename on the server, the next launch's sync replaces the old name rather than
        // adding the new one beside it.
        assertEquals(setOf("Ada's laptop", "Byron's phone", "Living room TV"), storedDeviceNames())
    }

    @Test
    fun applicationWatchesTheNetwork() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The Registrar's callback and the Wi-Fi watcher behind the connection controller.
        awaitMain { shadowOf(connectivity).networkCallbacks.size == 2 }
    }
}
