/*
 * Adds openWiFiNetworks to the back handling of NavigationHandler.
 */
package app.navigation

import app.intent.NavigationHandler

/**
 * Navigator of the Wi-Fi networks activity: back, and the Wi-Fi networks screen it shows.
 */
interface Navigator : NavigationHandler {
    fun openWiFiNetworks()
}
