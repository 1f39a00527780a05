/*
 * Holds one wireless client's latest signal reading, identified by MAC address and serializable as
 * a stat payload.
 */
package com.norrovex.quasar.api.model.stats.telvatix

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import stats.TelegrafStat as Stat
import kotlinx.datetime.Instant

/**
 * JSON keys mac, timestamp and is_guest map to renamed properties, and a missing guest flag or
 * frequency decodes as null.
 */
@Serializable
data class TelvatixLatestWirelessDeviceStat(
    @SerialName(value = "mac") val macAddress: String,
    val rssi: Int,
    @SerialName(value = "timestamp") val timeInstance: Instant,
    @SerialName(value = "is_guest") val isGuest: Boolean? = null,
    val frequency: Int? = null,
) : Stat
