package com.norrovex.quasar.api.model.stats.telvatix

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import stats.TelegrafStat

/**
 * Telvatix model class for Wireless device stats / Statistics
 */
@Serializable
data class TelvatixWirelessDeviceStat(
    @SerialName("rx_bytes")
    val rxBytes: Long,
    @SerialName("tx_bytes")
    val txBytes: Long,
    @SerialName("rssi")
    val rssi: Int,
    @SerialName("tx_rate")
    val txRate: Long,
) : TelegrafStat
