/*
 * Tracks whether the device has a usable network connection. From API 24, register attaches a
 * default network callback whose events fill the networks map and then call publishState. From API
 * 29, isConnected reads that map, so it reports false until register has run and a network has
 * arrived. Below API 29 it asks the deprecated activeNetworkInfo instead. unregister releases the
 * callback and clears the map, flows and callback fields.
 */
package app.connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import app.logging.GlobalLogger
import app.extensions.orFalse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DefaultNetworkMonitor(
    private val connectivityManager: ConnectivityManager
) : Registrar {
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private var connectionState: MutableStateFlow<Boolean>? = null
    private var connectionFlow: StateFlow<Boolean>? = null

    /** Availability of each network reported by the default network callback. */
    val networks: MutableMap<Network, Boolean> = LinkedHashMap()

    /**
     * An empty map gives false. The map is empty before any callback event, after onUnavailable
     * and after unregister.
     */
    private fun hasAvailableNetwork(): Boolean = networks.any { it.value }

    @Suppress("DEPRECATION")
    private fun isActiveNetworkConnected(): Boolean =
        connectivityManager.activeNetworkInfo?.isConnected.orFalse()

    fun publishState() {
        connectionState?.value = isConnected()
    }

    /**
     * API levels 24 to 28 still register the callback, but this check ignores its map.
     */
    fun isConnected(): Boolean =
        if (Build.VERSION.SDK_INT < 29) isActiveNetworkConnected() else hasAvailableNetwork()

    fun unregister() {
        // The API guard matches register, because callbacks are only registered from API 24.
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                networkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
            } catch (se: SecurityException) {
                GlobalLogger.shared.error("Security Exception caught while unregistering connectivityManager callback", se)
            }
        }
        // The fields are reset even if unregistering threw, so the next register starts from an
        // empty map.
        networkCallback = null
        connectionState = null
        connectionFlow = null
        networks.clear()
    }

    override fun register() {
        // A callback that is already set is removed first, so re-registering doesn't leave two
        // callbacks attached.
        if (networkCallback != null) {
            unregister()
        }
        if (Build.VERSION.SDK_INT >= 24) {
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    networks[network] = true
                    publishState()
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    // A lost network stays in the map as false. The result then depends only on
                    // whether another entry is still true.
                    networks[network] = false
                    publishState()
                }

                override fun onUnavailable() {
                    super.onUnavailable()
                    networks.clear()
                    publishState()
                }
            }
            networkCallback = callback
            try {
                connectivityManager.registerDefaultNetworkCallback(callback)
            } catch (se: SecurityException) {
                GlobalLogger.shared.error("Security Exception caught while registering connectivityManager callback", se)
                // Clearing the field stops a later unregister from removing a callback the system
                // never accepted.
                networkCallback = null
            }
        }
    }
}
