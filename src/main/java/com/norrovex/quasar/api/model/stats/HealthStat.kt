/*
 * Decodes a JSON health report with kotlinx.serialization into a record holding a millisecond
 * timestamp read from "when", an overall score and a nested tree of components, each with its own
 * score and details. SerialName annotations map the hyphenated or lowercase JSON keys to Kotlin
 * names, and defaults let absent lists, flags and addresses decode as empty, false or null.
 */
package com.norrovex.quasar.api.model.stats

import app.time.InstantAsMillisecondsSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HealthStat(
    @SerialName("when")
    @Serializable(with = InstantAsMillisecondsSerializer::class)
    val timeInstance: Instant,
    val score: Int,
    val data: Data
) {
    @Serializable
    data class Data(
        val components: Components,
    )

    /**
     * None of the four components has a default, so a report missing any of them fails to decode.
     */
    @Serializable
    data class Components(
        val wireless: WirelessStat,
        @SerialName("link-status")
        val linkStatus: LinkStatus,
        @SerialName("sofb")
        val suboptimalClients: SuboptimalClients,
        @SerialName("dns-resolution")
        val dnsResolution: DnsResolution,
    )

    @Serializable
    data class WirelessStat(
        val score: Int,
        val data: WirelessDataComponent,
    )

    @Serializable
    data class LinkStatus(
        val score: Int,
        val data: LinkDataComponent,
    )

    @Serializable
    data class SuboptimalClients(
        val score: Int,
        val data: SuboptimalClientData,
    )

    @Serializable
    data class WirelessDataComponent(
        val clients: List<WirelessClient> = emptyList()
    )

    @Serializable
    data class SuboptimalClientData(
        @SerialName("suboptimal-clients")
        val clients: List<String> = emptyList()
    )

    /**
     * DNS resolution has only a score, with no detail object like the other components.
     */
    @Serializable
    data class DnsResolution(
        val score: Int
    )

    @Serializable
    data class LinkDataComponent(
        @SerialName("wanip")
        val wanIp: String? = null,
        @SerialName("wandnsaccessible")
        val wanDnsAccessible: Boolean = false,
        @SerialName("ethernetconnected")
        val ethernetConnected: Boolean = false
    )

    @Serializable
    data class WirelessClient(
        val score: Int,
        val mac: String? = null,
    )
}
