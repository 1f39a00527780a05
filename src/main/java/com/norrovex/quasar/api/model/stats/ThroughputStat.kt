/*
 * Carries download and upload Long counts, serialized under the keys "download" and "upload"
 * instead of the property names.
 */
package com.norrovex.quasar.api.model.stats

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ThroughputStat(
    @SerialName("download")
    val downloadBits: Long,
    @SerialName("upload")
    val uploadBits: Long
)
