package com.norrovex.quasar.api.model.stats.telvatix

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import stats.TelegrafStat

/**
 * Telvatix model class for Internet Speedtest stats / Statistics
 */
@Serializable
data class TelvatixSpeedtestStat(
    @SerialName("download")
    val download: Float,
    @SerialName("upload")
    val upload: Float,
    @SerialName("jitter")
    val jitter: Float,
    @SerialName("packet_loss")
    val packetLoss: Float,
    @SerialName("latency")
    val latency: Int
) : TelegrafStat
