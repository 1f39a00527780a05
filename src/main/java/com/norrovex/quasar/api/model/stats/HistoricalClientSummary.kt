package com.norrovex.quasar.api.model.stats

import app.time.InstantMillisSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields are required; "when" is read through InstantMillisSerializer, not the default
 * encoding.
 */
@Serializable
data class HistoricalClientSummary(
    val bytesUsed: Long,
    @SerialName("when")
    @Serializable(InstantMillisSerializer::class)
    val time: em.f,
)
