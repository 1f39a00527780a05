/*
 * Models a failed speed test as a serializable TelegrafStat whose measurements default to null, so
 * missing keys still decode; only data is required.
 */
package com.norrovex.quasar.api.model.stats.telvatix

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import stats.TelegrafStat

@Serializable
data class TelvatixFailedSpeedtestStat(
    val data: Boolean,
    val download: Float? = null,
    val upload: Float? = null,
    val jitter: Float? = null,
    @SerialName("packet_loss") val packetLoss: Float? = null,
    val latency: Int? = null,
) : TelegrafStat
