/*
 * Builds every server address from two inputs: the app's environment for the cloud hosts, and the
 * host set through setUrl for the local router. Each getter recomputes its result, so a changed
 * system property or host takes effect on the next call.
 */
package app.connectivity

import app.info.AppInfo

/**
 * Where the app's servers are. The cloud hosts (API, stats, status and the web dashboard) follow the app's
 * environment; the router's or station's address is the gateway of the joined Wi-Fi network, set through setUrl.
 * The setting quasar.cloud.url (a system property), when given, stands for every cloud host, and
 * quasar.socket.port for the station's socket port, and quasar.router.url for the local API of the router or
 * station: the start command and the tests point them at the stand-ins on this machine.
 */
class UrlConfig(private val appInfo: AppInfo) {

    /** The router or station on the joined network; the loopback until a network with a gateway is joined. */
    @Volatile
    var host: String = "127.0.0.1"
        private set

    /** The port of the station's TLS socket. */
    val port: Int
        get() = System.getProperty(SOCKET_PORT_SETTING)?.toInt() ?: SOCKET_PORT

    val dashboardUrl: String get() = cloud("cockpit") + "dashboard"

    val helpUrl: String get() = cloud("cockpit") + "help"

    val supportUrl: String get() = cloud("cockpit") + "support"

    val settingsUrl: String get() = cloud("cockpit") + "settings"

    private fun cloud(name: String): String {
        // When the property is set, it replaces every cloud host alike, whatever the name, and
        // gains a trailing slash if it lacks one, so dashboardUrl becomes the property followed by
        // dashboard.
        System.getProperty(CLOUD_URL_SETTING)?.let { return if (it.endsWith("/")) it else "$it/" }
        val environment = appInfo.environment.value
        // Production gets the bare cloud domain, and any other environment, say staging, is
        // prefixed, so the name api gives the host api.staging under that domain.
        val domain = if (environment == "production") "cloud.acme.example" else "$environment.cloud.acme.example"
        return "https://$name.$domain/"
    }

    fun setUrl(host: String) {
        this.host = host
    }

    fun apiUrl(): String = cloud("api")

    fun websocketUrl(): String = cloud("stats")

    /** The local API of the router or station on the joined network (the local web service's base). */
    fun cdnUrl(): String = router("https://$host/")

    fun statusUrl(): String = cloud("status")

    fun primaryUrl(): String? = supportUrl

    fun fallbackUrl(): String = cloud("www") + "support"

    fun getReferralUrl(): String = cloud("www") + "shareacme/"

    /** The local API of the router at the given address (host or host:port). */
    fun buildUrl(ip: String): String = router("http://$ip/")

    /**
     * The router property replaces the whole URL, so buildUrl returns the same value for every ip
     * while the property is set.
     */
    private fun router(url: String): String = System.getProperty(ROUTER_URL_SETTING) ?: url

    fun buildIpUrl(ip: String): String = buildUrl(ip)

    fun urlFor(ip: String): String = buildUrl(ip)

    fun getSettingsUrl(ip: String): String = buildUrl(ip)

    companion object {
        const val CLOUD_URL_SETTING = "quasar.cloud.url"
        const val SOCKET_PORT_SETTING = "quasar.socket.port"
        const val ROUTER_URL_SETTING = "quasar.router.url"
        private const val SOCKET_PORT = 8443
    }
}
