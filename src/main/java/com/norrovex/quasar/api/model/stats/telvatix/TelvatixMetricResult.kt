/*
 * Serializable wrapper that holds a single metric under an outer metric key.
 */
package com.norrovex.quasar.api.model.stats.telvatix

import kotlinx.serialization.Serializable
import stats.TelegrafStat as Stat
import stats.TelegrafTags as Tags

@Serializable
data class TelvatixMetricResult<STAT : Stat, TAGS : Tags>(
    val metric: TelvatixMetric<STAT, TAGS>,
)
