/*
 * Passes the SSID and password to the injected matcher and returns its boolean result unchanged.
 */
package app.router

import app.connectivity.StringMatcher

class WifiConnectionHelper(private val wifiConnector: StringMatcher) {

    fun connect(ssid: String, password: String): Boolean {
        return wifiConnector.matches(ssid, password)
    }
}
