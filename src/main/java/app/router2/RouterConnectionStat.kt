package app.router2

import datetime.DateTimeValue

/**
 * Represents a router connection statistic entry.
 *
 * @property timeInstance Timestamp of the connection status check
 * @property isEthernetConnected Whether ethernet is connected
 * @property isWanDnsAccessible Whether WAN DNS is accessible
 */
data class RouterConnectionStat(
  val timeInstance: DateTimeValue,
  val isEthernetConnected: Boolean,
  val isWanDnsAccessible: Boolean,
)
