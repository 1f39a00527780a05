/*
 * Merges a unit stream and a filtered equipment stream into one UnitState stream, giving each
 * source a null fallback on error. Unit loading also records its outcome in account settings,
 * marking failure on error and clearing it on each unit emitted. combine waits for a first value
 * from both sources, then rebuilds the state from their latest values whenever either emits.
 */
package app.unit.issues

import app.flow.onErrorAction
import app.flow.onErrorEmitItem
import app.pairing.UnitState
import com.norrovex.quasar.api.model.cloud.Equipment
import com.norrovex.quasar.api.model.cloud.Unit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import app.device3.AccountSettings

/**
 * Combines the observed unit with any supported third-party router equipment into a [UnitState].
 */
class UnitFlowCoordinator(
    private val getUnitFlowUseCase: UnitFlowUseCase,
    private val getThirdPartyRouterEquipment: FilteredEquipmentFlowSource,
    private val deriveSupportedUnitState: UnitStateFactory,
    private val accountSettings: AccountSettings,
) {

    /**
     * An error here becomes a null equipment value rather than a failure of the combined flow.
     */
    private fun observeThirdPartyRouterEquipment(): Flow<Equipment?> {
        return getThirdPartyRouterEquipment
            .observeFilteredEquipment()
            .onErrorEmitItem {
                null
            }
    }

    private fun loadUnitFlow(usersiteId: String?): Flow<Unit?> {
        return getUnitFlowUseCase
            .observeUnit(usersiteId)
            .onErrorAction {
                // This operator sits upstream of the null fallback, so the fallback's null never
                // passes through onEach and cannot clear the flag.
                accountSettings.setUnitLoadFailed(true)
            }.onEach {
                accountSettings.setUnitLoadFailed(false)
            }.onErrorEmitItem {
                null
            }
    }

    /**
     * A null usersiteId is passed unchanged to UnitFlowUseCase; if equipment later emits null, the
     * state is rebuilt with the last unit and null equipment.
     */
    fun observeUnitState(usersiteId: String? = null): Flow<UnitState> {
        return combine(
            flow = loadUnitFlow(usersiteId),
            flow2 = observeThirdPartyRouterEquipment()
        ) { unit, equipment ->
            deriveSupportedUnitState.createState(unit, equipment)
        }
    }
}
