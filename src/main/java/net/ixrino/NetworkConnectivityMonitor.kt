/*
 * Tracks whether any network currently offers internet. Construction registers a callback for
 * internet-capable networks. Each availability or loss event recomputes the overall state and
 * passes it to the listener. shutdown unregisters that callback.
 */
package net.ixrino

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

internal class NetworkConnectivityMonitor(
    private val connectivityManager: ConnectivityManager,
    private val listener: MessageConsumer.Listener
) : MessageConsumer {

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            updateState(network, true)
        }

        override fun onLost(network: Network) {
            updateState(network, false)
        }
    }

    init {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            networkCallback
        )
    }

    private fun hasInternetCapability(network: Network): Boolean {
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    private fun updateState(triggeredNetwork: Network?, triggeredState: Boolean) {
        listener.onStateChanged(
            connectivityManager.allNetworks.any {
                // The network that fired the event counts with the state the callback reported,
                // not a fresh query. Every other network is queried live, so one remaining
                // connection keeps the result true.
                if (it == triggeredNetwork) triggeredState else hasInternetCapability(it)
            }
        )
    }

    /**
     * Queries the networks directly, so it answers even before any callback has fired.
     */
    override fun isConnected() =
        connectivityManager.allNetworks.any { hasInternetCapability(it) }

    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
