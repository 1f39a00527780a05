/*
 * Declares three streams: two take a device MAC string and follow that device, and the third takes
 * no argument and lists every device.
 */
package app.repository

import com.norrovex.quasar.api.model.stats.telvatix.TelvatixLatestWirelessDeviceStat
import com.norrovex.quasar.api.model.stats.telvatix.TelvatixMetric
import com.norrovex.quasar.api.model.stats.telvatix.TelvatixWirelessDeviceStat
import com.norrovex.quasar.api.model.stats.telvatix.TelvatixWirelessDeviceTags
import com.norrovex.quasar.api.model.stats.telvatix.TelvatixWirelessDeviceThroughputDayStat
import kotlinx.coroutines.flow.Flow

/**
 * Telvatix statistics of the active unit: per-device metrics, a device's traffic of the last day
 * and the latest wireless stat of every device.
 */
interface TelvatixStatRepository {
    /**
     * List elements are nullable, so a collector must handle a missing metric entry.
     */
    fun telvatixPingData(deviceMac: String): Flow<List<TelvatixMetric<TelvatixWirelessDeviceStat, TelvatixWirelessDeviceTags>?>>

    /**
     * Unlike the other two, this stream emits one day-stat object each time, not a list.
     */
    fun telvatixThroughPutData(deviceMac: String): Flow<TelvatixWirelessDeviceThroughputDayStat>

    fun telvatixStatData(): Flow<List<TelvatixLatestWirelessDeviceStat>>
}
