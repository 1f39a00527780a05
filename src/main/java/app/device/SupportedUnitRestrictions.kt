/*
 * Reports, for one device MAC, how many restrictions it has and whether the current unit supports
 * restrictions. The result is recomputed whenever the unit state or the count changes. An error in
 * the count flow becomes a null item, so the combined flow keeps emitting.
 */
package app.device

import app.device2.ProductLine
import app.flow.onErrorEmitItem
import app.network.model.RestrictionCount
import app.network.model.DeviceRestrictionSupport
import app.pairing.UnitState
import app.pairing.toUnitType
import app.unit.issues.UnitFlowCoordinator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import restrictions.RestrictionFlowUseCase

/**
 * Get [DeviceRestrictionSupport] for a given device MAC address
 */
class SupportedUnitRestrictions(
    private val supportedUnitStateProvider: UnitFlowCoordinator,
    private val getRestrictionCountForDevice: RestrictionFlowUseCase,
) {

    fun observeSupportedRestrictions(macAddress: String): Flow<DeviceRestrictionSupport> {
        return combine(
            supportedUnitStateProvider.observeUnitState(),
            getRestrictionCountForDevice(macAddress).onErrorEmitItem<RestrictionCount?> { null },
        ) { supportedUnitState, deviceRestrictionConfig ->
            val isRestrictionSupported = when (supportedUnitState) {
                // Totem, or a third-party router or no unit previously paired as a totem
                is UnitState.Totem -> true
                is UnitState.ThirdPartyRouter -> {
                    // A third-party router supports restrictions only when toUnitType maps it to
                    // the TOTEM product line.
                    supportedUnitState.toUnitType() == ProductLine.TOTEM
                }
                is UnitState.None -> {
                    supportedUnitState.unitType == ProductLine.TOTEM
                }
                else -> false
            }
            // A null count, including one emitted after an error, is reported as 0.
            DeviceRestrictionSupport(
                restrictionCount = deviceRestrictionConfig?.count ?: 0,
                isRestrictionSupported = isRestrictionSupported,
            )
        }
    }
}
