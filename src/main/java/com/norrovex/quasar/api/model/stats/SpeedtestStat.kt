/*
 * Holds one speed test result for kotlinx.serialization, taking its time from the "when" key as
 * epoch milliseconds.
 */
package com.norrovex.quasar.api.model.stats

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.time.InstantAsMillisecondsSerializer

@Serializable
data class SpeedtestStat(
    @Serializable(with = InstantAsMillisecondsSerializer::class)
    @SerialName("when")
    val lastTime: Instant,
    val isp: String? = null,
    val upload: Double,
    val download: Double,
    val ping: Double,
) {
    /**
     * These getters have no backing fields, so serialization skips them and they always return the
     * matching constructor values.
     */
    val timestamp: Instant get() = lastTime
    val downloadSpeed: Double get() = download
    val uploadSpeed: Double get() = upload
}
