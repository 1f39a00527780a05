/*
 * Pairs a byte count with an instant under the keys bytesUsed and when, and the instant goes
 * through InstantAsMillisecondsSerializer.
 */
package com.norrovex.quasar.api.model.stats

import app.time.InstantAsMillisecondsSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HistoricalClientSummary(
    val bytesUsed: Long,
    @SerialName("when")
    @Serializable(InstantAsMillisecondsSerializer::class)
    val time: Instant,
)
