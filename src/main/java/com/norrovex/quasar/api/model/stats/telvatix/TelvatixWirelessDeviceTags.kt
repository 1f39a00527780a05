package com.norrovex.quasar.api.model.stats.telvatix

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import stats.TelegrafTags

/**
 * Serialized as Telvatix tags; only isGuest is renamed, to "is_guest".
 */
@Serializable
data class TelvatixWirelessDeviceTags(
    val frequency: Int,
    @SerialName("is_guest")
    val isGuest: Boolean,
    val mac: String
) : TelegrafTags
