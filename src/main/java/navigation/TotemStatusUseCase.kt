/*
 * Extends NavigationHandler with one argumentless call that returns nothing.
 */
package navigation

import app.intent.NavigationHandler

/**
 * Navigator of the station pairing activity: back, and the start of the pairing flow.
 */
interface TotemStatusUseCase : NavigationHandler {
    fun startPairing()
}
