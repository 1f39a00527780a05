/*
 * Builds a one-shot flow that writes a new password to the network whose type matches the action
 * and emits the settings with that network swapped in. It throws IllegalStateException when there
 * is no current settings object or no network of that type, so nothing is emitted then.
 */
package pe

import app.appointmentstate.WifiChangeAction
import app.appointmentstate.WifiSettingsState
import app.appointmentstate.WifiViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdatePasswordUseCase {

    operator fun invoke(
        intent: WifiChangeAction.UpdatePassword,
        state: WifiViewState?
    ): Flow<WifiSettingsState> = flow {
        val wiFiSettings =
            state?.current ?: throw IllegalStateException("Unexpected WiFi Settings State for Update Password Intent. state = $state")
        val updated =
            wiFiSettings.networks.firstOrNull { it.type == intent.networkType } ?: throw IllegalStateException(
                "Cannot update password for non-existing network type = ${intent.networkType}."
            )

        // Every band of the network gets the same password text.
        val radioBands = updated.radioBands.map { it.copy(password = intent.password.text) }
        val network = updated.copyWithRadioBands(radioBands = radioBands)
        // The rebuilt network is appended after the rest, so it moves to the end of the list.
        val networks = wiFiSettings.networks.filter { it.type != intent.networkType } + network
        emit(WifiSettingsState.Updated(wiFiSettings.copyWithNetworks(networks = networks)))
    }
}
