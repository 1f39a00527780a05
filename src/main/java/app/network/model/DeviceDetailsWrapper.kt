/*
 * Bundles one device with its optional restriction support, last-day throughput and usage figures,
 * plus an editability flag.
 */
package app.network.model

data class DeviceDetailsWrapper(
  val deviceWrapper: DeviceWrapper,
  val screentimeInfo: DeviceRestrictionSupport?,
  val lastDayDeviceThroughput: DeviceThroughputWrapper?,
  val currentUsage: Double?,
  val todaysUsage: Long?,
  val isEditable: Boolean,
)
