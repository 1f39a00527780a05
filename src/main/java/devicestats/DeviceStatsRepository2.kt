/*
 * Produces a stream of stats for one MAC address, restarting whenever the screen controller emits
 * a new unit state. For Arrowhead units, live ping metrics become a DeviceStat whose throughput is
 * the difference between the two newest byte counters. If that stream errors, it switches to
 * last-online events. Other states delegate to StatRepository with the optional time window, and
 * errors anywhere in the chosen stream end in a null item.
 */
package devicestats

import app.pairing.UnitState
import com.norrovex.quasar.api.model.stats.DeviceStat
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transformLatest
import app.flow.onErrorEmitItem
import app.flow.onErrorSwitch
import app.ui.di.ScreenController
import app.repository.TelvatixClientLastOnlineRepository
import app.repository.TelvatixStatRepository
import app.stats.StatRepository
import app.stats.online.TelvatixRemoteIsOnline

/**
 * Chooses per unit state between live telvatix metrics and the stat repository, falling back to
 * last-online events when live metrics fail.
 */
class DeviceStatsRepository2(
    private val supportedUnitStateProvider: ScreenController,
    private val statRepository: StatRepository,
    private val telvatixStatRepo: TelvatixStatRepository,
    private val telvatixClientLastOnlineRepo: TelvatixClientLastOnlineRepository,
    private val telvatixRemoteIsOnline: TelvatixRemoteIsOnline,
) {

    /**
     * mapNotNull drops emissions whose metric list is empty, so an empty list produces no item
     * rather than a null stat.
     */
    private fun observeDeviceStat(macAddress: String): Flow<DeviceStat?> =
        telvatixStatRepo.telvatixPingData(macAddress).mapNotNull { metricList ->
            val lastTelvatixMetric = metricList.firstOrNull() // most recent metric
            val secondToLastTelvatixMetric =
                metricList.getOrNull(SECOND_INDEX) // second to last metric
            lastTelvatixMetric?.let {
                // Counters are cumulative, so the delta of the two newest samples is used; for
                // example tx 5000 then 3000 gives 2000. With only one sample, the whole counter
                // becomes the throughput.
                val upBytesSum =
                    lastTelvatixMetric.stat.txBytes - (secondToLastTelvatixMetric?.stat?.txBytes ?: 0)
                val downBytesSum =
                    lastTelvatixMetric.stat.rxBytes - (secondToLastTelvatixMetric?.stat?.rxBytes ?: 0)
                val rssi = lastTelvatixMetric.stat.rssi
                DeviceStat(
                    mac = macAddress,
                    lastTime = lastTelvatixMetric.timeInstance,
                    txThroughput = upBytesSum,
                    rxThroughput = downBytesSum,
                    rssi = rssi,
                    frequency = lastTelvatixMetric.tags?.frequency?.toFloat(),
                    isOnline = telvatixRemoteIsOnline.isOnline(lastTelvatixMetric.timeInstance),
                    offlineThresholdMs = telvatixRemoteIsOnline.threshold,
                )
            }
        }.onErrorSwitch { // if unable to retrieve most recent stat, see if there are any recent events.
            // The first event whose tag matches this MAC is chosen; if none matches, a null stat
            // is emitted, because this uses map rather than mapNotNull.
            telvatixClientLastOnlineRepo.get().map {
                it.firstOrNull { item -> item.tags.macAddress == macAddress }
            }.map { lastOnlineEvent ->
                lastOnlineEvent?.let {
                    // No byte, rssi or channel values here, so online status comes from the event
                    // timestamp.
                    DeviceStat(
                        mac = macAddress,
                        lastTime = lastOnlineEvent.projections.timeStamp.timeInstance,
                        isOnline = telvatixRemoteIsOnline.isOnline(lastOnlineEvent.projections.timeStamp.timeInstance),
                        offlineThresholdMs = telvatixRemoteIsOnline.threshold,
                    )
                }
            }
        }

    /**
     * transformLatest is marked experimental in kotlinx.coroutines, hence the opt-in.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeDeviceStats(
        macAddress: String,
        startTime: Long? = null,
        endTime: Long? = null
    ): Flow<DeviceStat?> {
        // transformLatest cancels the previous source flow when a new unit state arrives, so only
        // the current state's stream emits.
        return supportedUnitStateProvider.events.transformLatest {
            // Only Arrowhead uses live metrics; the start and end times are ignored on that path
            // and passed only to StatRepository.
            when (it) {
                is UnitState.Arrowhead -> emitAll(observeDeviceStat(macAddress = macAddress))
                else -> emitAll(
                    statRepository.getDeviceStats(
                        macAddress = macAddress,
                        startTime = startTime,
                        endTime = endTime
                    )
                )
            }
        }.onErrorEmitItem {
            // The item supplied for an error is null, so collectors see a null stat instead of an
            // exception.
            null
        }
    }

    private companion object {
        /**
         * Index 1 selects the second-newest metric, which is the baseline for the byte deltas.
         */
        private const val SECOND_INDEX = 1
    }
}
