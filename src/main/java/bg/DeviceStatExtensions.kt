package bg

import cg.DeviceStats
import cg.StatIntEnum
import com.norrovex.quasar.api.model.stats.DeviceStat

/** Maps an API [DeviceStat] to the local [DeviceStats] model. */
fun DeviceStat.toDeviceStats(): DeviceStats = DeviceStats.fromStat(this)

/** Reads the nullable integer value of a [DeviceStat] that has one and converts it to [StatIntEnum]. */
val DeviceStat.intEnum: StatIntEnum?
    get() = takeIf { it.hasValue }?.value?.toInt()?.let { StatIntEnum.fromInt(it) }
