/*
 * Pairs a cloud Device with its stats, which may be absent.
 */
package app.network.model

import com.norrovex.quasar.api.model.cloud.Device
import com.norrovex.quasar.api.model.stats.DeviceStat

data class DeviceWrapper
constructor(val device: Device, val deviceStat: DeviceStat?)
