package com.norrovex.quasar.api.model.stats

import em.DateTimeValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.time.DateTimeValueSerializer

/**
 * The JSON "_id" field carries the MAC, and "when" is required.
 */
@Serializable
data class CloudClientStatus(
    @SerialName("_id") val mac: String,
    @SerialName("when") @Serializable(with = DateTimeValueSerializer::class) val lastTime: DateTimeValue,
)
