package app.stats

import app.connectivity.ConnectionScope
import app.connectivity.NetworkSource
import app.datasource.StatsSource
import app.flow.onErrorSwitch
import app.flow.zipLatest
import app.statsemitter.StatsEmitter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

/**
 * A [StatsSource] and [StatsEmitter] backed by a [NetworkSource].
 *
 * Values passed to [emit] refresh the stats while the connection is local.
 */
abstract class NetworkStatsSource(
    protected val networkSourceListener: NetworkSource
) : StatsSource, StatsEmitter {
    /**
     * No replay and no buffer, so emit suspends until collectors take the value and is dropped
     * with no collectors.
     */
    protected val refreshFlow: MutableSharedFlow<Any> = MutableSharedFlow()

    override suspend fun emit(update: Any) {
        refreshFlow.emit(update)
    }

    /**
     * transformLatest cancels the flow of the previous scope whenever the connection scope
     * changes.
     */
    override fun get(): Flow<Any> =
        networkSourceListener.source.transformLatest { scope ->
            // Only a local connection is refreshed through refreshFlow.
            val flow = if (scope == ConnectionScope.LOCAL) {
                // On an error in the zipped flow, collection switches to refreshFlow alone.
                (createFlow() zipLatest refreshFlow.asSharedFlow()).onErrorSwitch { refreshFlow.asSharedFlow() }
            } else createFlow()

            // Non-local scopes load once through createFlow and never react to emit.
            emitAll(flow)
        }

    /**
     * The flow which loads the current stats from the system providing them.
     */
    protected abstract fun createFlow(): Flow<Any>
}
