/*
 * Turns Android's Wi-Fi network callbacks into a flow of network names. Each collection registers
 * a callback filtered to Wi-Fi transport. It sends the current name when a network comes up and an
 * empty string when one is lost, and it unregisters when the collector stops. distinctUntilChanged
 * drops repeated values.
 */
package app.connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import app.logging.GlobalLogger
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Emits the SSID of the Wi-Fi network the phone is on, without the quotes Android puts around it,
 * each time a Wi-Fi network comes up, and an empty string when it is lost. Cold: each collector
 * registers its own network callback, removed when it stops.
 */
class GetSsid(
    private val connectivityManager: ConnectivityManager,
    private val wifiManager: WifiManager
) {
    /**
     * Reads the name from WifiManager at send time. A quoted name such as "Home" becomes Home, and
     * missing connection info gives an empty string.
     */
    private fun currentSsid(): String =
        @Suppress("DEPRECATION")
        wifiManager.connectionInfo?.ssid?.removeSurrounding("\"").orEmpty()

    operator fun invoke(): Flow<String> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // trySendBlocking waits on the callback thread until the channel takes the value,
                // because the callback cannot suspend.
                trySendBlocking(currentSsid())
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                trySendBlocking("")
            }
        }
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()
        // A SecurityException is logged, not rethrown, so the flow stays open but emits nothing.
        var registered = false
        try {
            connectivityManager.registerNetworkCallback(request, callback)
            // This flag is set only after registration succeeds, so the close block never
            // unregisters a callback that was never registered.
            registered = true
        } catch (se: SecurityException) {
            GlobalLogger.shared.error("Security Exception caught while registering connectivityManager callback", se)
        }
        awaitClose {
            try {
                if (registered) connectivityManager.unregisterNetworkCallback(callback)
            } catch (se: SecurityException) {
                GlobalLogger.shared.error("Security Exception caught while unregistering connectivityManager callback", se)
            }
        }
    }.distinctUntilChanged()
}
