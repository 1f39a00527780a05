package testing

import android.app.Application
import app.connectivity.UrlConfig
import app.prefs.createSettings
import app.prefs.setAppContext
import app.reboot.DeviceAuthSettings
import cloud.CloudServer
import java.net.HttpURLConnection
import java.net.URI
import java.util.Base64

/** Starts the stand-in cloud on this machine, from its seed, and points the app at it. */
fun startCloud(): CloudServer = CloudServer(CloudServer.DEFAULT_SEED).apply {
    start(0)
    System.setProperty(UrlConfig.CLOUD_URL_SETTING, url())
}

/** A session as sign-in leaves it: the stand-in's token for the seeded user, and the user's id. */
fun storeSession(app: Application, cloud: CloudServer) {
    val auth = URI(cloud.url() + "auth/account").toURL().openConnection() as HttpURLConnection
    val credentials = Base64.getUrlEncoder().encodeToString("ada.lovelace@example.com:Analytical-1843".toByteArray())
    auth.requestMethod = "POST"
    auth.setRequestProperty("Authorization", "Basic $credentials")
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
