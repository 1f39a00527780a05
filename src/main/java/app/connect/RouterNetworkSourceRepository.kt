/*
 * Turns the kind of connected unit into a stream of LOCAL or REMOTE connection scopes. Each unit
 * event picks an inner flow by unit type. Tomahawk units and third-party routers are polled every
 * 30 seconds. Totem and Arrowhead units pass through the network source's scopes. Any other unit
 * gets a single REMOTE. Every check that fails maps to REMOTE.
 */
package app.connect

import app.connectivity.ConnectionScope
import app.connectivity.NetworkSource
import app.flow.onErrorEmitItem as onErrorReturn
import app.flow.pollUntilSuccess
import app.flow.fromSupplier as suspendFlow
import app.pairing.UnitState
import app.ui.di.ScreenController
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class RouterNetworkSourceRepository(
	private val supportedUnitStateProvider: ScreenController,
	private val networkSourceListener: NetworkSource,
	private val isTomahawkLocalUseCase: IsTomahawkLocalUseCase,
	private val getThirdPartyRouterNetworkSource: ThirdPartyRouterSource
) {
	fun getNetworkSourceFlow(): Flow<ConnectionScope> {
		// transformLatest cancels the running inner flow when a new unit state arrives, so a poll
		// for the previous unit stops emitting once the unit changes.
		return supportedUnitStateProvider.events.transformLatest { connectedUnitType ->
			when (connectedUnitType) {
				is UnitState.Tomahawk -> {
					emitAll(createPollingFlow())
				}

				is UnitState.ThirdPartyRouter -> {
					emitAll(createTimedCheckFlow(connectedUnitType.ipAddress))
				}

				is UnitState.Totem, is UnitState.Arrowhead -> {
					// filterIsInstance passes on only the values of source that are
					// ConnectionScope and drops any other value.
					emitAll(networkSourceListener.source.filterIsInstance<ConnectionScope>())
				}

				else -> emitAll(suspendFlow { ConnectionScope.REMOTE })
			}
		}
	}

	// Re-checks every 30 seconds; a failed check counts as not local.
	private fun createPollingFlow(): Flow<ConnectionScope> {
		return pollUntilSuccess(interval = 30.toDuration(DurationUnit.SECONDS)) {
			// The Boolean from each check is mapped below: true gives LOCAL, while false or an
			// error turned into false gives REMOTE.
			suspendFlow { isTomahawkLocalUseCase.isLocal() }
				.onErrorReturn { false }
		}.map { isLocal ->
			if (isLocal) {
				ConnectionScope.LOCAL
			} else {
				ConnectionScope.REMOTE
			}
		}

	}

	// Re-checks every 30 seconds; a failed check falls back to REMOTE.
	private fun createTimedCheckFlow(ipAddress: String): Flow<ConnectionScope> {
		return pollUntilSuccess(interval = 30.toDuration(DurationUnit.SECONDS)) {
			// ipAddress is fixed for this flow; a router at a new address is only checked after a
			// new unit event restarts the flow through transformLatest.
			suspendFlow { getThirdPartyRouterNetworkSource.isLocalConnection(ipAddress) }
				.onErrorReturn { ConnectionScope.REMOTE }
		}
	}

}
