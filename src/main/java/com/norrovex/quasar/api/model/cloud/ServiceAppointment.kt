package com.norrovex.quasar.api.model.cloud

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.time.InstantAsMillisecondsSerializer

/**
 * Wire names differ from property names via SerialName, and every field but the id is optional, so
 * a payload carrying only "id" still decodes with the rest null. The four time fields use
 * InstantMillisSerializer.
 */
@Serializable
data class ServiceAppointment(
    @SerialName("id") val cloudId: String,
    @SerialName("timezone") val timezone: String? = null,
    @SerialName("arrival_window_start")
    @Serializable(with = InstantAsMillisecondsSerializer::class)
    val arrivalWindowStart: Instant? = null,
    @SerialName("arrival_window_end")
    @Serializable(with = InstantAsMillisecondsSerializer::class)
    val arrivalWindowEnd: Instant? = null,
    @SerialName("sched_start_time")
    @Serializable(with = InstantAsMillisecondsSerializer::class)
    val scheduledStart: Instant? = null,
    @SerialName("sched_end_time")
    @Serializable(with = InstantAsMillisecondsSerializer::class)
    val scheduledEnd: Instant? = null,
    @SerialName("pinned") val pinned: Boolean? = null,
    @SerialName("status") val status: String? = null,
    @SerialName("status_category") val statusCategory: String? = null
) {
    // Derived from the fields above; kept out of equals/hashCode/toString but still serialized.
    val isLocked: Boolean = (pinned == true) ||
        statusCategory?.equals("Dispatched", ignoreCase = true) == true ||
        statusCategory?.equals("InProgress", ignoreCase = true) == true ||
        statusCategory?.contains("CannotComplete") == true
    /**
     * An appointment counts as schedulable only while both arrival window ends are absent; a
     * window with either end set makes it reschedulable instead, so the two flags are always
     * opposite.
     */
    val isSchedulable: Boolean = (arrivalWindowStart == null) && (arrivalWindowEnd == null)
    val isReschedulable: Boolean = !isSchedulable

    /** Same as [cloudId]. */
    val id: String get() = cloudId

    /** Start of the arrival window; null while the appointment is not scheduled. */
    val startTime: Instant? get() = arrivalWindowStart

    /** End of the arrival window; null while the appointment is not scheduled. */
    val endTime: Instant? get() = arrivalWindowEnd

    /** True once the appointment is pinned; a missing flag counts as not pinned. */
    val isPinned: Boolean get() = pinned == true
}
