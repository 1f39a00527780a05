package com.norrovex.quasar.api.model.stats.telvatix.aggregation

import kotlinx.datetime.Instant
import app.time.InstantAsMillisecondsSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Per-device last-online record, with the device keyed by the "mac" tag.
 */
@Serializable
data class TelvatixClientLastOnline(
    val tags: Tags,
    val projections: Projections
) {
    @Serializable
    data class Projections(
        @SerialName("timestamp")
        val timeStamp: TimeStamp
    ) {
        /**
         * Serialized with the key "max", so the stored time is the largest timestamp in the
         * aggregation, read through InstantAsMillisecondsSerializer.
         */
        @Serializable
        data class TimeStamp(
            @SerialName("max")
            @Serializable(with = InstantAsMillisecondsSerializer::class)
            val timeInstance: Instant
        )
    }

    @Serializable
    data class Tags(
        @SerialName("mac")
        val macAddress: String
    )
}
