/*
 * Outage actions: an initial load and a request for outage updates.
 */
package app.appointmentstate

import app.intent2.Action

sealed class OutageAction : Action {
    data object Load : OutageAction()

    data object RequestOutageUpdates : OutageAction()
}
