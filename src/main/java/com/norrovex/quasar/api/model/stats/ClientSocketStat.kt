package com.norrovex.quasar.api.model.stats

import em.DateTimeValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.time.DateTimeValueSerializer

/**
 * Absent clients decode as an empty list, but "when" is required.
 */
@Serializable
data class ClientSocketStat(
    val clients: List<DeviceStat> = emptyList(),
    @SerialName("when") @Serializable(with = DateTimeValueSerializer::class) val lastTime: DateTimeValue,
)
