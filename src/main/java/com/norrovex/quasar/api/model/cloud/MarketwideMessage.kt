/*
 * Holds a market-wide notice read from JSON with kotlinx.serialization, renaming keys such as
 * "_id", "reporter" and "start_time" and reading times as ISO-8601 strings.
 */
package com.norrovex.quasar.api.model.cloud

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only endTime and link have null defaults and may be left out of the JSON; leaving out any other
 * field fails decoding.
 */
@Serializable
data class MarketwideMessage(
    @SerialName("_id")
    val id: String,
    @SerialName("reporter")
    val creator: String,
    @SerialName("start_time")
    @Serializable(with = InstantIso8601Serializer::class)
    val startTime: Instant,
    @SerialName("end_time")
    @Serializable(with = InstantIso8601Serializer::class)
    val endTime: Instant? = null,
    val message: String,
    val severity: Severity,
    val market: String,
    @SerialName("link")
    val link: String? = null
) {
    /**
     * Severity is read by constant name, so a JSON value other than these three names fails
     * decoding.
     */
    @Serializable
    enum class Severity {
        INFO,
        WARNING,
        CRITICAL
    }
}
