package com.norrovex.quasar.api.model.stats.telvatix

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import stats.TelegrafStat

/**
 * Telvatix model class for Network Stats / Statistics
 */
@Serializable
data class TelvatixNetStat(
    @SerialName("bytes_sent")
    val bytesSent: Long? = null,
    @SerialName("bytes_recv")
    val bytesReceived: Long,
    @SerialName("packets_sent")
    val packetsSent: Long,
    @SerialName("packets_recv")
    val packetsReceived: Long
) : TelegrafStat
