/*
 * Pairs a client's MAC, taken from the JSON "_id" key, with its "when" time.
 */
package com.norrovex.quasar.api.model.stats

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.time.InstantAsMillisecondsSerializer

/**
 * Neither key has a default, so decoding fails if either is missing; "when" is read as epoch
 * milliseconds into an Instant.
 */
@Serializable
data class CloudClientStatus(
    @SerialName("_id") val mac: String,
    @SerialName("when") @Serializable(with = InstantAsMillisecondsSerializer::class) val lastTime: Instant,
)
