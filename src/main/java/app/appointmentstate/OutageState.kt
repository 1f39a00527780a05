/*
 * Outage results: idle, initial loading and loaded home info, and a flag for receiving outage
 * updates after a request.
 */
package app.appointmentstate

import app.intent2.Result
import app.network.model.HomeInfoWrapper

sealed class OutageState : Result {
    object OutageIdle : OutageState()

    data class StartedLoadingInitial(val info: HomeInfoWrapper) : OutageState()

    data class Loaded(val info: HomeInfoWrapper) : OutageState()

    data class RequestedOutageUpdates(val isReceivingOutageUpdates: Boolean) : OutageState()
}
