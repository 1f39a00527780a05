/*
 * Builds an updated copy of the current WiFi settings in which one network's bands are all
 * switched on or off. It reads state.current, finds the network whose type matches
 * intent.networkType, rewrites that network's bands and emits a single Updated. A missing state,
 * or a network that is absent or not togglable, ends the flow with an exception instead.
 */
package pe

import com.norrovex.quasar.api.model.cloud.usersite.isToggable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.appointmentstate.WifiChangeAction
import app.appointmentstate.WifiSettingsState
import app.appointmentstate.WifiViewState

class ToggleNetworkHandler() {


    /**
     * Turns a whole network on or off by setting isEnabled on every radio band it has. This
     * handler emits only Updated, and nothing is saved here.
     */
    fun handle(
        intent: WifiChangeAction.ToggleNetwork,
        state: WifiViewState?
    ): Flow<WifiSettingsState> = flow {
        val current = state?.current ?: throw IllegalStateException(
            "Unexpected WiFi Settings State for Toggle Network Intent. state = $state"
        )
        val network =
            current.networks.firstOrNull { it.type == intent.networkType }
        if (network == null || !network.isToggable) {
            throw IllegalStateException(
                "Cannot toggle network that is not togglable. " +
                        "Network type = ${intent.networkType}"
            )
        }
        val updatedNetwork = network.copyWithRadioBands(
            radioBands = network.radioBands.map { radioBand ->
                radioBand.copy(isEnabled = intent.enabled)
            }
        )
        // The network is replaced by filtering out its type and appending the copy, so the toggled
        // network moves to the end of the list.
        val updatedNetworks = current.networks
            .filter { it.type != intent.networkType } + updatedNetwork
        emit(WifiSettingsState.Updated(current.copyWithNetworks(networks = updatedNetworks)))
    }
}
