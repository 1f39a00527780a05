/*
 * Generic metric envelope that pairs a name and instant with a typed stat payload and optional
 * tags.
 */
package com.norrovex.quasar.api.model.stats.telvatix

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import stats.TelegrafStat as Stat
import stats.TelegrafTags as Tags
import kotlinx.datetime.Instant

/**
 * The payload comes from the JSON key fields, and a missing tags key decodes as null.
 */
@Serializable
data class TelvatixMetric<STAT : Stat, TAGS : Tags>(
    val name: String,
    @SerialName(value = "timestamp") val timeInstance: Instant,
    @SerialName(value = "fields") val stat: STAT,
    val tags: TAGS? = null,
)
