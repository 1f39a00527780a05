/*
 * Wraps one required flag, serialized under the key outage.
 */
package com.norrovex.quasar.api.model.stats

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SiteOutageInfoStat(
    @SerialName("outage")
    val isInOutage: Boolean,
)
