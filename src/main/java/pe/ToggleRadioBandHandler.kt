/*
 * Builds an updated copy of the current WiFi settings with one radio band of one network switched
 * on or off, and emits it as a single Updated. It throws if there is no state, no matching
 * network, no matching band, or if the band is not togglable. Switching ARTIFICIAL_DUAL also
 * rewrites the TWO_FOUR and FIVE bands and reapplies the SSID.
 */
package pe

import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings.WiFiRadioBand.Type
import com.norrovex.quasar.api.model.cloud.usersite.withSsid
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.appointmentstate.WifiChangeAction
import app.appointmentstate.WifiSettingsState
import app.appointmentstate.WifiViewState

class ToggleRadioBandHandler {

    fun handle(
        intent: WifiChangeAction.ToggleRadioBand,
        state: WifiViewState?
    ): Flow<WifiSettingsState> = flow {
        val current = state?.current ?: throw IllegalStateException(
            "Unexpected WiFi Settings State for Toggle Radio Band Intent. state = $state"
        )
        // Only the first network of the requested type is used, and the same holds for the band
        // lookup below.
        val network = current.networks.firstOrNull { it.type == intent.networkType }
            ?: throw IllegalStateException("Cannot toggle radio band on non-existent network.")
        val radioBand = network.radioBands.firstOrNull { it.type == intent.radioBandType }
        if (radioBand == null) {
            throw IllegalStateException(
                "Cannot toggle non-existent radio band for network. " +
                        "networkType = ${intent.networkType}; " +
                        "radioBandType = ${intent.radioBandType}"
            )
        }
        if (!radioBand.isToggable) {
            throw IllegalStateException(
                "Cannot toggle non-togglable Radio Band. " +
                        "networkType = ${intent.networkType}; " +
                        "radioBandType = ${intent.radioBandType}"

            )
        }

        val updateRadioBand = radioBand.copy(isEnabled = intent.enabled)
        // ARTIFICIAL_DUAL is the reverse of the single bands. When dual is enabled, TWO_FOUR and
        // FIVE get isSsidIncluded and isEnabled set to false, and when it is disabled both are
        // set to true.
        val updatedRadioBands = if (radioBand.type == Type.ARTIFICIAL_DUAL) {
            val twoFourBand = network.radioBands.firstOrNull { it.type == Type.TWO_FOUR }
            val fiveBand = network.radioBands.firstOrNull { it.type == Type.FIVE }
            // The list is rebuilt as every band other than the dual, TWO_FOUR and FIVE bands, then
            // the updated dual band, then copies of TWO_FOUR and FIVE. A single band that is
            // missing gives null here and filterNotNull drops it, so a network with only TWO_FOUR
            // and ARTIFICIAL_DUAL ends up with two bands.
            val dualRadioBands = (network.radioBands.filter {
                it.type != intent.radioBandType
                        && it.type != Type.TWO_FOUR
                        && it.type != Type.FIVE
            } + updateRadioBand +
                    twoFourBand?.copy(
                        isSsidIncluded = !intent.enabled,
                        isEnabled = !intent.enabled
                    ) +
                    fiveBand?.copy(isSsidIncluded = !intent.enabled, isEnabled = !intent.enabled)).filterNotNull()
            // withSsid is applied to the whole rebuilt list, using the dual band's ssid and the
            // network's ssidSuffix.
            dualRadioBands.withSsid(radioBand.ssid ?: "", network.ssidSuffix)
        } else {
            // Outside the dual case, only the chosen band changes, and it moves to the end of the
            // band list.
            network.radioBands
                .filter { it.type != intent.radioBandType } + updateRadioBand
        }
        val updatedNetwork = network.copyWithRadioBands(
            radioBands = updatedRadioBands
        )
        // Filtering by type and appending moves the edited network to the end of the network list.
        val fixedNetworks = current.networks.filter { it.type != intent.networkType } + updatedNetwork

        emit(WifiSettingsState.Updated(
            current.copyWithNetworks(networks = fixedNetworks)
        ))
    }
}
