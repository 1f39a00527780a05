/*
 * Holds the latest wireless and wired lists in two state flows, and each insert replaces one list
 * whole. stats combines the two, so collectors get a new merged list after each insert, with
 * wireless entries first.
 */
package app.repository

import app.stats.StatRepository
import com.norrovex.quasar.api.model.stats.DeviceStat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * The [StatRepository] the station's socket feeds: each client stat message replaces the stats of
 * its kind (wireless or wired), and [stats] lists both kinds.
 */
class StatEventRepository : StatRepository {
    private val wireless = MutableStateFlow<List<DeviceStat>>(emptyList())
    private val wired = MutableStateFlow<List<DeviceStat>>(emptyList())

    fun insertWireless(stats: List<DeviceStat>) {
        // Setting a list equal to the current one emits nothing, because StateFlow skips equal
        // values.
        wireless.value = stats
    }

    fun insertWired(stats: List<DeviceStat>) {
        wired.value = stats
    }

    /**
     * combine waits until both flows have a value; starting both with empty lists makes the first
     * emission immediate.
     */
    override fun stats(): Flow<List<DeviceStat>> = combine(wireless, wired) { a, b -> a + b }

    /** Null bounds leave that side of the window open. */
    override fun getDeviceStats(macAddress: String, startTime: Long?, endTime: Long?): Flow<DeviceStat?> =
        stats().map { list ->
            list.firstOrNull { stat ->
                val time = stat.lastTime.toEpochMilliseconds()
                // Both bounds are inclusive epoch milliseconds: with startTime 1000, a stat at
                // 1000 matches. The first match in wireless-then-wired order wins, and null is
                // emitted when no stat matches.
                stat.mac == macAddress && (startTime == null || time >= startTime) && (endTime == null || time <= endTime)
            }
        }
}
