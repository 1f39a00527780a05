/*
 * Emits the pairing state resolved from each supported-unit state, and re-resolves it whenever the
 * user status changes too. Repeats of the last emitted state are suppressed. The last state lives
 * in a field shared by every collector of this instance and is cleared when a collection
 * completes.
 */
package app.router

import app.api.service.UserApi
import app.flow.onErrorEmitItem
import app.flow.startWith
import app.pairing.PairingState
import app.pairing.UnitState
import app.ui.di.ScreenController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class PairedStateMonitor(
    private val usersiteRepository: UserApi,
    private val supportedUnitStateProvider: ScreenController,
    private val getPairedState: UnitStateResolver
) {
    private var currentState: PairingState? = null

    private fun supportedStateFlow(): Flow<UnitState> =
        supportedUnitStateProvider.events

    /**
     * Errors become null and the flow starts with null, so combine can fire as soon as the first
     * unit state arrives instead of waiting for a user status.
     */
    private fun usersiteFlow() = usersiteRepository
        .observeUserStatus()
        .onErrorEmitItem { null }
        .startWith(null)

    fun observePairedState(): Flow<PairingState> =
        usersiteFlow().combine(supportedStateFlow()) { usersite, supportedUnitState ->
            getPairedState.resolveUnitState(supportedUnitState)
        }.onlyStateChanges()
            .onEach { currentState = it }
            .onCompletion { currentState = null }

    // Passes on only states that differ from the last recorded one
    private fun Flow<PairingState>.onlyStateChanges(): Flow<PairingState> =
        PairedStateFlow(this)

    private inner class PairedStateFlow(
        private val source: Flow<PairingState>
    ): Flow<PairingState> {
        override suspend fun collect(collector: FlowCollector<PairingState>) {
            source.collect(StateChangeCollector(collector))
        }

        private inner class StateChangeCollector(
            private val downstream: FlowCollector<PairingState>
        ): FlowCollector<PairingState> {
            override suspend fun emit(value: PairingState) {
                // This is a reference comparison, so an equal but distinct PairingState instance
                // still passes. currentState is updated only afterwards, in onEach.
                if (value !== currentState) {
                    downstream.emit(value)
                }
            }
        }
    }
}
