package com.norrovex.quasar.api.model.cloud

import app.cloud.model.DbDevice
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A screen-time restriction (rule) as the cloud API sends it: a daily time window in minutes of the
 * day, the days it applies on, the content filters it turns on, and the MAC addresses it covers.
 * [devices] is not sent by the API; it is filled locally from the stored devices of those MACs.
 */
@Serializable
data class Restriction(
    @SerialName("_id") val cloudId: String,
    val name: String? = null,
    @SerialName("start_time") val startTimeMin: Int = 0,
    @SerialName("end_time") val endTimeMin: Int = 0,
    val enabled: Boolean = false,
    val type: String? = null,
    val sunday: Boolean = false,
    val monday: Boolean = false,
    val tuesday: Boolean = false,
    val wednesday: Boolean = false,
    val thursday: Boolean = false,
    val friday: Boolean = false,
    val saturday: Boolean = false,
    @SerialName("google_safe_search") val googleSafeSearch: Boolean = false,
    @SerialName("youtube_restricted") val youtubeRestricted: Boolean = false,
    @SerialName("explicit_content_filter") val explicitContentFilter: Boolean = false,
    @Transient val devices: List<DbDevice> = emptyList(),
    @SerialName("macs") val macAddresses: List<String>? = null,
    /** Ids of the services (sites) the rule covers. */
    val services: List<String>? = null,
)
