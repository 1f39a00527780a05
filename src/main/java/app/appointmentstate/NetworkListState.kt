/*
 * Display states for a network list; every state exposes an optional WiFiSettings model through
 * one shared property.
 */
package app.appointmentstate

import app.intent2.Display
import app.model3.WiFiSettings

sealed class NetworkListState : Display {

    abstract val model: WiFiSettings?

    data class DisplayingNetworks(override val model: WiFiSettings) : NetworkListState()
    /**
     * The model defaults to null, so an error can be shown with or without settings.
     */
    data class DisplayingError(override val model: WiFiSettings? = null, val message: String) : NetworkListState()

    data object Loading : NetworkListState() {
        override val model: WiFiSettings? = null
    }

}
