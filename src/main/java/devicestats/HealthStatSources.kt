/*
 * Produces a stream of StatPoint readings of cable and site connectivity, picking its source from
 * the current unit state and, for Arrowhead units, from the network source. observeUnitState is
 * the only public entry. It switches between network-source tracking and the health stats
 * repository. Network-source tracking in turn switches between the heartbeat repository and a
 * local diagnostics check. Each switch uses flatMapLatest, so a new upstream value cancels the
 * inner flow chosen for the old one.
 */
package devicestats

import app.cloudapi.DiagnosticsApi
import app.component.ComponentDescriptor
import app.connect.RouterNetworkSourceRepository
import app.connectivity.ConnectionScope
import app.device2.ProductLine
import app.ui.di.ScreenController
import app.flow.fromSupplier
import app.flow.onErrorEmitItem
import app.pairing.UnitState
import app.pairing.toUnitType
import app.time.TimeProvider2
import com.norrovex.quasar.api.model.stats.ArrowheadHealthStat
import com.norrovex.quasar.api.model.stats.HealthStat
import com.norrovex.quasar.api.model.stats.telvatix.TelvatixHeartbeatStat
import com.norrovex.quasar.api.model.stats.telvatix.TelvatixMetric
import com.norrovex.quasar.api.model.stats.telvatix.TelvatixNoOpTags
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import app.datasource.StatsSource
import telvatix.TelvatixHeartbeatRepository
import stats.StatPoint

class HealthStatSources(
    private val supportedUnitStateProvider: ScreenController,
    private val healthStatRepository: StatsSource,
    private val getNetworkSourceChangesUseCase: RouterNetworkSourceRepository,
    private val telvatixHeartbeatRepository: TelvatixHeartbeatRepository,
    private val timeProvider: TimeProvider2,
    private val localApiWebService: DiagnosticsApi,
) {

    /**
     * Only the source picked for the latest unit state emits; points from the previous state's
     * source stop as soon as a new state arrives.
     */
    fun observeUnitState(): Flow<StatPoint?> {
        return supportedUnitStateProvider.events
            .flatMapLatest { unitState ->
                // Arrowhead units (direct or behind a third-party router) depend on the network source
                if (unitState is UnitState.Arrowhead || (unitState is UnitState.ThirdPartyRouter && unitState.toUnitType() == ProductLine.ARROWHEAD)) {
                    observeNetworkSource()
                } else {
                    observeHealthStats()
                }
            }
    }

    private fun observeNetworkSource(): Flow<StatPoint?> {
        // Only REMOTE selects the heartbeat; every other ConnectionScope value goes to the local
        // diagnostics check.
        return getNetworkSourceChangesUseCase.getNetworkSourceFlow().flatMapLatest { source ->
            if (source == ConnectionScope.REMOTE) {
                observeTelvatixHeartbeat()
            } else {
                observeArrowheadHealth()
            }
        }
    }

    /**
     * Each supplied response's body becomes a point stamped with the local clock time, not a time
     * from the response; a null body maps to a null point.
     */
    private fun observeArrowheadHealth(): Flow<StatPoint?> =
        fromSupplier { localApiWebService.arrowheadConnectionCheck() }
            .map(ComponentDescriptor<ArrowheadHealthStat>::body)
            .map { arrowheadHealthStat ->
                arrowheadHealthStat?.let {
                    StatPoint(
                        timeProvider.now(),
                        arrowheadHealthStat.ethernetConnected,
                        arrowheadHealthStat.wanDnsAccessible
                    )
                }
            }

    /**
     * The heartbeat's own timestamp is kept, but both flags are fixed to true, so any heartbeat
     * reports the cable and site as connected.
     */
    private fun observeTelvatixHeartbeat(): Flow<StatPoint?> =
        telvatixHeartbeatRepository.get()
            .map { m: TelvatixMetric<TelvatixHeartbeatStat, TelvatixNoOpTags> ->
                // fixed placeholder values for both packet loss fields
                StatPoint(m.timeInstance, true, true)
            }
            .onErrorEmitItem { null }

    /**
     * Only the first stat in each batch is used: its link status gives the cable and the site's
     * connection. An empty batch emits null.
     */
    private fun observeHealthStats(): Flow<StatPoint?> =
        healthStatRepository.get().map { stats ->
            // The source loads the stats API's health batch (a list of HealthStat).
            val firstStat = (stats as List<*>).firstOrNull() as HealthStat?
            if (firstStat != null) {
                // The point keeps the stat's own timestamp, unlike the Arrowhead path, which
                // stamps points with the local clock.
                StatPoint(
                    time = firstStat.timeInstance,
                    cableConnected = firstStat.data.components.linkStatus.data.ethernetConnected,
                    siteOnline = firstStat.data.components.linkStatus.data.wanDnsAccessible
                )
            } else {
                null
            }
        }
}
