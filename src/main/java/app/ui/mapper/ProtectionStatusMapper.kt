/*
 * Decides which advanced-settings entries to show for the current unit state, picks the
 * connection-type label, and returns both in one model.
 */
package app.ui.mapper

import app.device2.isEx3510OrDx4510
import app.device2.isMx5500 as isLinksysMx5500
import app.model3.AdvancedSettingsInfoModel
import app.pairing.AdvancedSettingsState
import app.pairing.UnitState
import app.res.StringRes
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import javax.inject.Inject

class ProtectionStatusMapper @Inject constructor(
    resourceProvider: ResourceProvider,
) : ItemFinder by resourceProvider {
    private val onlineLabel by getItemAt(StringRes.onlineLabel)
    private val offlineLabel by getItemAt(StringRes.offlineLabel)

    suspend fun buildProtectionStatus(state: AdvancedSettingsState): AdvancedSettingsInfoModel {
        val unitState = state.supportedUnitState

        // UPnP and the connection type share this flag, so both show only for Totem and Arrowhead
        // units.
        val showUpnp = unitState is UnitState.Totem || unitState is UnitState.Arrowhead
        val showGroup = unitState !is UnitState.ThirdPartyRouter && unitState !is UnitState.None
        val showSsid = when (unitState) {
            is UnitState.ThirdPartyRouter -> unitState.equipment.isEx3510OrDx4510() ||
                unitState.equipment.isLinksysMx5500()

            is UnitState.None -> false
            else -> true
        }

        // Order matters: an internet user gets no label even with PPPoE enabled. Otherwise PPPoE
        // enabled gives the online label and disabled gives the offline one.
        val connectionLabel = when {
            state.isInternetUser -> null
            state.isPppoeConfigEnabled -> onlineLabel
            else -> offlineLabel
        }

        return AdvancedSettingsInfoModel(
            showUpnp = showUpnp,
            isUpnpEnabled = state.isUpnpEnabled,
            showConnectionType = showUpnp,
            connectionType = connectionLabel,
            showInternetSettings = showGroup,
            showLanSettings = showGroup,
            showDhcpReservationSettings = showGroup,
            showPortForwardingSettings = showGroup,
            showWirelessSettings = showSsid
        )
    }
}
