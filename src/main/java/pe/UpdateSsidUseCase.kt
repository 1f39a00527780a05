package pe

import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings.WiFiNetwork
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings.WiFiNetwork.Type
import com.norrovex.quasar.api.model.cloud.usersite.applySsidToBands
import app.appointmentstate.WifiChangeAction
import app.appointmentstate.WifiSettingsState
import app.appointmentstate.WifiViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateSsidUseCase {

    operator fun invoke(
        intent: WifiChangeAction.UpdateSsid,
        state: WifiViewState?
    ): Flow<WifiSettingsState> = flow {
        val wiFiSettings = state?.current ?: throw IllegalStateException("Unexpected WiFi Settings State for Update SSID Intent. state = $state")
        val updated =
            wiFiSettings.networks.firstOrNull { it.type == intent.networkType } ?: throw IllegalStateException(
                "Cannot update SSID on non-existing network type ${intent.networkType}"
            )

        var guest: WiFiNetwork? =
            wiFiSettings.networks.firstOrNull { it.type == Type.GUEST }
        val network = updated.copyWithRadioBands(radioBands = updated.applySsidToBands(intent.ssid.text))
        // Only a primary SSID change is copied onto the guest network; changing guest's SSID
        // leaves primary untouched.
        if (intent.networkType == Type.PRIMARY && guest != null) {
            guest = guest.copyWithRadioBands(radioBands = guest.applySsidToBands(intent.ssid.text))
        }
        // Guest ends up last: the edited guest when guest itself changed, else the stored one after
        // the edited network.
        val networks = wiFiSettings.networks.filter { it.type != intent.networkType && it.type != Type.GUEST } + network + guest.takeIf { intent.networkType != Type.GUEST }
        // Note: it's possible the `guest` network is null.  We add it here as null. Its just a null List<WiFiNetwork> entry
        val filtered = networks.filterNotNull()
        emit(WifiSettingsState.Updated(wiFiSettings.copyWithNetworks(networks = filtered)))
    }
}
