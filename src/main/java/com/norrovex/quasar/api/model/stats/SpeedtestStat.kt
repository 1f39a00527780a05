package com.norrovex.quasar.api.model.stats

import em.f_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.time.InstantMillisSerializer

/**
 * lastTime is keyed "when" and uses InstantMillisSerializer; an absent isp decodes as null.
 */
@Serializable
data class SpeedtestStat(
    @Serializable(with = InstantMillisSerializer::class)
    @SerialName("when")
    val lastTime: f_2,
    val isp: String? = null,
    val upload: Double,
    val download: Double,
    val ping: Double,
)
