package testing

import android.app.Application
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.connectivity.UrlConfig
import app.prefs.createSettings
import app.prefs.setAppContext
import app.reboot.DeviceAuthSettings
import cloud.CloudServer
import java.net.HttpURLConnection
import java.net.URI
import java.util.Base64

/** Starts the stand-in cloud on this machine, from its seed, and points the app at it and at its station's LAN. */
fun startCloud(): CloudServer = CloudServer(CloudServer.DEFAULT_SEED).apply {
    // Port 0 lets the system pick any free port, so url() and routerUrl() are only meaningful
    // after this call.
    start(0)
    // stopCloud clears both properties again, so they last only for the test that started this
    // server.
    System.setProperty(UrlConfig.CLOUD_URL_SETTING, url())
    System.setProperty(UrlConfig.ROUTER_URL_SETTING, routerUrl())
}

/**
 * Stops the stand-in and forgets the app's LocalBroadcastManager, which the library keeps once per
 * process: an earlier test's app, still polling, would otherwise sign the next test's app out with
 * the calls its stand-in refuses, and post on a main looper that no longer runs.
 */
fun stopCloud(cloud: CloudServer?) {
    stopWindows()
    cloud?.stop()
    System.clearProperty(UrlConfig.CLOUD_URL_SETTING)
    System.clearProperty(UrlConfig.ROUTER_URL_SETTING)
    // The field is static, so it is set on a null receiver; getInstance then builds a fresh
    // manager on its next call.
    LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
}

/** A session as sign-in leaves it: the stand-in's token for the seeded user, and the user's id. */
fun storeSession(app: Application, cloud: CloudServer) {
    val auth = URI(cloud.url() + "auth/account").toURL().openConnection() as HttpURLConnection
    // The URL-safe alphabet is fine here: the server's decodeBasic maps '-' and '_' back to '+'
    // and '/' before decoding.
    val credentials = Base64.getUrlEncoder().encodeToString("ada.lovelace@example.com:Analytical-1843".toByteArray())
    auth.requestMethod = "POST"
    auth.setRequestProperty("Authorization", "Basic $credentials")
    // A refused sign-in makes inputStream throw an IOException before the regex runs. An answer
    // without a token fails on !!.
    val token = Regex("\"token\"\\s*:\\s*\"(\\w+)\"").find(auth.inputStream.reader().readText())!!.groupValues[1]
    setAppContext(app)
    val store = createSettings()
    DeviceAuthSettings(store) { }.setToken(token)
    store.putString("cloudId", "user-0001")
}

/** The stored session's token, or null when signed out. */
fun storedToken(app: Application): String? {
    setAppContext(app)
    return DeviceAuthSettings(createSettings()) { }.getToken()
}

/**
 * Marks the windows of the test's activities stopped, as a stopped activity's are (nothing destroys them): a window
 * left drawing would go on laying out in the next test's looper, and one that asks for a frame in every frame keeps
 * that looper from ever being idle.
 */
private fun stopWindows() {
    // WindowManagerGlobal and setWindowStopped are not public API, so both are reached through
    // reflection.
    val global = Class.forName("android.view.WindowManagerGlobal")
    val manager = global.getMethod("getInstance").invoke(null)
    // mRoots holds one view root per window added in this process. toList copies it, so stopping a
    // window cannot change the list while it is walked.
    val roots = global.getDeclaredField("mRoots").apply { isAccessible = true }.get(manager) as List<*>
    roots.toList().filterNotNull().forEach { root ->
        root.javaClass.getDeclaredMethod("setWindowStopped", Boolean::class.javaPrimitiveType).apply { isAccessible = true }.invoke(root, true)
    }
}
