package bg

import app.connection.ConnectionType
import cg.StatIntEnum
import com.norrovex.quasar.api.model.stats.DeviceStat

/** Maps an API [DeviceStat] to its [ConnectionType]. */
fun DeviceStat.toDeviceStats(): ConnectionType? = ConnectionType.fromStat(this)

/** Converts the RSSI of a [DeviceStat] that has one to [StatIntEnum]. */
val DeviceStat.intEnum: StatIntEnum?
    get() = rssi?.let { StatIntEnum.fromInt(it) }
