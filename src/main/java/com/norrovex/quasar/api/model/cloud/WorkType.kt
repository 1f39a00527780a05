/*
 * Describes a kind of appointment work read from JSON, where every key is optional.
 */
package com.norrovex.quasar.api.model.cloud

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WorkType(
        val name: String? = null,
        @SerialName("estimated_duration") val estimatedDuration: Long? = null,
        @SerialName("duration_type") val durationType: AppointmentDurationType? = null,
        @Contextual val category: AppointmentCategory = AppointmentCategory.SERVICE_VISIT
)
