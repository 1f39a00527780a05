package app.stats

import com.norrovex.quasar.api.model.stats.DeviceStat
import kotlinx.coroutines.flow.Flow

/**
 * Cloud statistics of the devices on the unit's network, for units whose stats do not come from
 * telvatix.
 */
interface StatRepository {
    /** The latest stat of every device, re-emitted as it changes. */
    fun stats(): Flow<List<DeviceStat>>

    /** The stat of the device with [macAddress] between the given epoch-millisecond bounds. */
    fun getDeviceStats(macAddress: String, startTime: Long?, endTime: Long?): Flow<DeviceStat?>
}
