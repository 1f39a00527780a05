/*
 * Asks the system to join a WPA2 network given an SSID and passphrase. On Android Q and above this
 * adds a network suggestion, and below it registers a WifiConfiguration and switches to it. Any
 * Throwable from either path is logged as a warning and reported as false.
 */
package app.connectivity

import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import app.logging.GlobalLogger
import java.util.BitSet

class WifiNetworkConnector(private val wifiManager: WifiManager) : StringMatcher {

    private fun addSuggestion(safeSsid: String, safePass: String): Boolean {
        val suggestion = WifiNetworkSuggestion.Builder()
                .setSsid(safeSsid)
                .setWpa2Passphrase(safePass)
                .setIsAppInteractionRequired(false)
                .build()

        // Success here only means the suggestion was accepted, and the system may connect later,
        // so true does not mean the device is already connected.
        return wifiManager.addNetworkSuggestions(
                listOf(suggestion)
        ) == WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS
    }

    private fun connectLegacy(safeSsid: String, safePass: String): Boolean {
        val wifiConfig = WifiConfiguration()

        // WifiConfiguration expects ASCII SSIDs and passphrases wrapped in double quotes.
        wifiConfig.SSID = "\"" + safeSsid + "\""
        wifiConfig.preSharedKey = "\"" + safePass + "\""
        wifiConfig.allowedProtocols = BitSet().apply { set(WifiConfiguration.Protocol.RSN) } // WPA2
        val netId = wifiManager.addNetwork(wifiConfig)
        // addNetwork returns -1 when the configuration is rejected, and then nothing is
        // disconnected.
        if (netId != -1) {
            wifiManager.disconnect()
            // The result is enableNetwork's answer, with attemptConnect set to true, not whether
            // reconnect() actually reaches the network.
            val userSelect = wifiManager.enableNetwork(netId, true)
            wifiManager.reconnect()
            return userSelect
        }

        return false
    }

    override fun matches(ssid: String, password: String): Boolean {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                addSuggestion(ssid, password)
            } else {
                connectLegacy(ssid, password)
            }
        } catch (t: Throwable) {
            GlobalLogger.onWarn("Error adding and connecting to the network with SSID = $ssid", t)
            false
        }
    }

    companion object
}
