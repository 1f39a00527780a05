/*
 * Decodes two required health flags for the ethernet link and WAN DNS access from lowercase JSON
 * keys.
 */
package com.norrovex.quasar.api.model.stats

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArrowheadHealthStat(
    @SerialName("ethernetconnected") val ethernetConnected: Boolean,
    @SerialName("wandnsaccessible") val wanDnsAccessible: Boolean,
)
