package app.device

import calculations.StatCalculator
import com.norrovex.quasar.api.model.stats.DeviceStat
import devicestats.DeviceStatsRepository2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Converts the [DeviceStat] of a given device into a calculated value,
 * or null when no usable stat is present.
 */
class DeviceStatFlowProvider(
    private val getDeviceStatByMac: DeviceStatsRepository2,
) {

    /**
     * Emits null when the stat is missing or not available, so the calculator only ever runs on
     * available stats; a new value is emitted each time the source stat changes.
     */
    fun observeDeviceStat(mac: String): Flow<Double?> {
        return getDeviceStatByMac.observeDeviceStats(mac)
            .map { deviceStat ->
                val rx = deviceStat?.rxThroughput
                val tx = deviceStat?.txThroughput
                if (rx != null && tx != null) StatCalculator.calculate(rx, tx) else null
            }
    }
}
