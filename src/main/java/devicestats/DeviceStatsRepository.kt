/*
 * Supplies a stream of per-device stats, choosing by the current unit state between a generic stat
 * source and a merge of two telvatix streams. For the merged path, each last-online aggregation
 * entry is paired with the latest wireless stat whose MAC matches, and the later of the two times
 * drives the online check. combine emits again whenever either source emits, using the newest
 * value of each.
 */
package devicestats

import app.pairing.UnitState
import app.stats.StatRepository
import app.stats.online.TelvatixRemoteIsOnline
import app.repository.TelvatixClientLastOnlineRepository
import app.repository.TelvatixStatRepository
import app.ui.di.ScreenController
import com.norrovex.quasar.api.model.stats.DeviceStat
import com.norrovex.quasar.api.model.stats.telvatix.TelvatixLatestWirelessDeviceStat
import com.norrovex.quasar.api.model.stats.telvatix.aggregation.TelvatixClientLastOnline
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class DeviceStatsRepository (
  private val statRepository: StatRepository,
  private val telvatixStatRepo: TelvatixStatRepository,
  private val telvatixClientLastOnlineRepo: TelvatixClientLastOnlineRepository,
  private val supportedUnitStateProvider: ScreenController,
  private val telvatixRemoteIsOnline: TelvatixRemoteIsOnline
) {
    /**
     * Entries come from the last-online list, so a device found only in the stat set is dropped; a
     * device with no matching stat gets null rssi and frequency and isGuest false. Aggregated time
     * 1000 with stat time 1500 gives lastTime 1500, and with no stat it stays 1000.
     */
    private val statsFlow: Flow<List<DeviceStat>> = combine(
        telvatixClientLastOnlineFlow(),
        telvatixStatFlow()
    ) { onlines, stats ->
        onlines.map { online ->
            online to stats.firstOrNull { stat ->
                stat.macAddress == online.tags.macAddress
            }
        }.map { (online, stat) ->
            // The more recent of the aggregated last-online time and the latest stat time
            val lastOnline = online.projections.timeStamp.timeInstance.coerceAtLeast(
                stat?.timeInstance ?: online.projections.timeStamp.timeInstance
            )
            // isOnline compares the merged time against the threshold.
            DeviceStat(
                mac = online.tags.macAddress,
                lastTime = lastOnline,
                rssi = stat?.rssi,
                frequency = stat?.frequency?.toFloat(),
                isGuest = stat?.isGuest ?: false,
                isOnline = telvatixRemoteIsOnline.isOnline(lastOnline),
                offlineThresholdMs = telvatixRemoteIsOnline.threshold
            )
        }
    }

    private fun telvatixClientLastOnlineFlow(): Flow<List<TelvatixClientLastOnline>> {
        return telvatixClientLastOnlineRepo.get()
    }
    /**
     * Converting to a HashSet drops stats that are equal to one another, and firstOrNull still
     * scans this set one element at a time.
     */
    private fun telvatixStatFlow(): Flow<Set<TelvatixLatestWirelessDeviceStat>> {
        return telvatixStatRepo.telvatixStatData()
            .map { it.toHashSet() }
    }

    /**
     * Switches source on each unit state event, cancelling the previous stream. Only Arrowhead
     * units use the merged telvatix stats.
     */
    fun getDeviceStats(): Flow<List<DeviceStat>> {
        // Nothing is emitted until events delivers its first unit state.
        return supportedUnitStateProvider.events
            .flatMapLatest { supportedUnitState ->
                when (supportedUnitState) {
                    is UnitState.Arrowhead -> statsFlow
                    else -> statRepository.stats()
                }
            }
    }

}
