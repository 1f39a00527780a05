/*
 * Turns each UnitState event from the screen controller into a stream of PollUntilConnectedState
 * values. flatMapLatest cancels the running poll whenever a new state arrives, so only the newest
 * state is polled. The two private Flow classes adapt the pollers' outputs to one type, pairing
 * each polled value with the UnitState that started that poll.
 */
package app.router

import com.norrovex.quasar.api.model.cloud.usersite.StarryUsersite
import com.norrovex.quasar.api.model.cloud.Unit
import app.device2.ProductLine
import app.network.model.PollUntilConnectedState
import app.pairing.UnitState
import app.pairing.toUnitType
import app.ui.di.ScreenController
import app.unit.issues.TimedUnitFlows
import tomahawk.router.UsersitePollingSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flatMapLatest

class UsersiteStateObserver(
    private val supportedUnitStateProvider: ScreenController,
    private val pollUnitsUntilSuccessUseCase: TimedUnitFlows,
    private val pollUsersiteUntilSuccessUseCase: UsersitePollingSource
) {
    /**
     * The same timeout goes to whichever poller is chosen; this method adds no timing of its own.
     */
    fun observeUsersite(timeout: Long): Flow<PollUntilConnectedState> {
        return supportedUnitStateProvider.getEvents().flatMapLatest { unitState ->
            // Standalone and Tomahawk units are polled directly, all others through their usersite
            if(unitState is UnitState.Tomahawk || unitState.toUnitType() == ProductLine.TOMAHAWK) {
                // Chosen when the state is the Tomahawk subtype or maps to the TOMAHAWK product
                // line. Emitted states carry unit and not settings.
                UnitStateFlow(pollUnitsUntilSuccessUseCase.unitFlowWithTimeout(timeout), unitState)
            } else {
                // Emitted states carry settings from the sampled usersite and not unit.
                UsersiteStateFlow(pollUsersiteUntilSuccessUseCase.observeSampled(timeout), unitState)
            }
        }
    }

    /**
     * Here Unit is the imported cloud model, not kotlin.Unit; each polled value becomes the
     * unit of a state.
     */
    private class UnitStateFlow(private val flow: Flow<Unit>, private val unitState: UnitState): Flow<PollUntilConnectedState> {
        /**
         * Each collect starts a new collection of the wrapped flow and forwards every item one to
         * one, without filtering.
         */
        override suspend fun collect(collector: FlowCollector<PollUntilConnectedState>) {
            flow.collect {
                collector.emit(
                    PollUntilConnectedState(
                        unit = it,
                        supportedUnitState = unitState)
                )
            }
        }
    }

    /**
     * Same wrapping as UnitStateFlow, but the polled usersite fills settings instead of unit.
     */
    private class UsersiteStateFlow(private val flow: Flow<StarryUsersite>, private val unitState: UnitState): Flow<PollUntilConnectedState> {
        override suspend fun collect(collector: FlowCollector<PollUntilConnectedState>) {
            flow.collect {
                collector.emit(
                    PollUntilConnectedState(
                        settings = it,
                        supportedUnitState = unitState)
                )
            }
        }
    }
}
