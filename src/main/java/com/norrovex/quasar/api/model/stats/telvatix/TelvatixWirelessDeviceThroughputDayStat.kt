package com.norrovex.quasar.api.model.stats.telvatix

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wireless device aggregate traffic stat for a day. (in bytes)
 */
@Serializable
data class TelvatixWirelessDeviceThroughputDayStat(
    @SerialName("tx_bytes")
    val txBytes: Long, // Tx sent
    @SerialName("rx_bytes")
    val rxBytes: Long, // Rx received
)
