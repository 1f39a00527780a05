/*
 * Turns Wi-Fi network callbacks into a cold flow of NetworkState. Each collection of the flow
 * registers its own callback for networks with the Wi-Fi transport. When a network becomes
 * available, the gateway is read from DHCP info and emitted as Connected. When a network is lost,
 * Disconnected is emitted. The callback is unregistered when the collector stops.
 */
package app.connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import app.connectivity.NetworkState.Connected
import app.connectivity.NetworkState.Disconnected
import app.logging.GlobalLogger
import app.net.IpAddresses
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Emits the router's IP address while a Wi-Fi network is available.
 */
class WifiGatewayMonitor(
    private val connectivityManager: ConnectivityManager,
    private val wifiManager: WifiManager
): ConnectionStateSource {
    /**
     * Bridges system callbacks to the flow's producer. trySendBlocking blocks the callback thread
     * while the channel is full instead of dropping a state.
     */
    private class GatewayNetworkCallback(
        private val producer: ProducerScope<NetworkState>,
        private val wifiManager: WifiManager
    ): ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            val wifiInfo = wifiManager.dhcpInfo
            // The gateway integer comes from the current DHCP info, not from the network passed
            // in. It is converted to a host string, and the !! requires that string to be
            // non-null.
            producer.trySendBlocking(Connected(
                IpAddresses.fromInt(wifiInfo.gateway).toHostString()!!
            ))
        }
        override fun onLost(network: Network) {
            super.onLost(network)
            producer.trySendBlocking(Disconnected)
        }
    }

    /**
     * The request is built on first access, which happens when the flow is first collected.
     */
    private val networkRequestLazy = lazy<NetworkRequest> {
        buildNetworkRequest()
    }

    private val networkRequest by networkRequestLazy

    /**
     * callbackFlow is cold, so this block runs again for every collector even though getSource
     * returns the same object.
     */
    private val gatewayFlowHolder = callbackFlow<NetworkState> {
        val callback = GatewayNetworkCallback(
            producer = this@callbackFlow,
            wifiManager = wifiManager
        )
        // awaitClose only unregisters a callback the system accepted. If registration fails, the
        // flow stays open but emits nothing.
        var registered = false
        try {
            connectivityManager.registerNetworkCallback(networkRequest, callback )
            registered = true
        } catch (se: SecurityException) {
            GlobalLogger.shared.error("Security Exception caught while registering connectivityManager callback", se)
        }

        // The block suspends until the collector cancels, which keeps the callback registered for
        // that whole time.
        awaitClose {
            try {
                if (registered) connectivityManager.unregisterNetworkCallback(callback)
            } catch (se: SecurityException) {
                GlobalLogger.shared.error("Security Exception caught while unregistering connectivityManager callback", se)
            }
        }
    }

    private fun buildNetworkRequest(): NetworkRequest = NetworkRequest.Builder()
        .addTransportType(
            NetworkCapabilities.TRANSPORT_WIFI)
        .build()

    override fun getSource(): Flow<NetworkState> {
        return gatewayFlowHolder
    }
}
