package com.norrovex.quasar.api.model.cloud

import kotlinx.datetime.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so a payload that omits the slots or duration key still decodes.
 */
@Serializable
data class AvailableAppointmentTimes(
    // Slots are not @Serializable themselves; their serializer comes from the serializers module.
    val slots: List<@Contextual AvailableAppointmentSlot>? = null,
    @SerialName("duration")
    val predictedDurationMin: Long? = null,
) {
    data class AvailableAppointmentSlot(
        val arrivalWindowStart: Instant,
        val arrivalWindowEnd: Instant,
    )
}
