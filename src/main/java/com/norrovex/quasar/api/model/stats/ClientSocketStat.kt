/*
 * Decodes a list of device stats stamped with a single "when" time.
 */
package com.norrovex.quasar.api.model.stats

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.time.InstantAsMillisecondsSerializer

/**
 * clients falls back to an empty list when its key is absent, but "when" has no default and must
 * be present, read as epoch milliseconds.
 */
@Serializable
data class ClientSocketStat(
    val clients: List<DeviceStat> = emptyList(),
    @SerialName("when") @Serializable(with = InstantAsMillisecondsSerializer::class) val lastTime: Instant,
)
