/*
 * Holds one device's reported network state, with lastTime serialized through
 * InstantAsMillisecondsSerializer under the key when. Only mac is required; absent fields take
 * their defaults, and lastTime takes the clock reading at construction.
 */
package com.norrovex.quasar.api.model.stats

import app.time.InstantAsMillisecondsSerializer
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceStat(

    val mac: String,

    @SerialName("when")
    @Serializable(InstantAsMillisecondsSerializer::class)
    val lastTime: Instant = Clock.System.now(),

    @SerialName("access_point")
    val accessPoint: String? = null,

    val rssi: Int? = null,

    @SerialName("rx_throughput")
    val rxThroughput: Long? = null,

    @SerialName("tx_throughput")
    val txThroughput: Long? = null,

    val frequency: Float? = null,

    @SerialName("ip_address")
    val ipAddress: String? = null,

    @SerialName("is_guest")
    val isGuest: Boolean = false,

    @SerialName("isWireless")
    val isWireless: Boolean = true,
    @SerialName("offlineThresholdMs")
    val offlineThresholdMs: Long = 0,
    @SerialName("isOnline")
    val isOnline: Boolean = false,
) {
    // Devices are identified by their MAC address alone
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Every field but mac is ignored, so two stats with different rssi for the same MAC are
        // equal; the MAC comparison is case-sensitive.
        return other is DeviceStat && mac == other.mac
    }

    /**
     * Matches equals, so hashed sets and maps keep one entry per MAC.
     */
    override fun hashCode(): Int = mac.hashCode()
}
