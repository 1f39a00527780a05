/*
 * Immutable appointment record: the id, the category and the nullable arrival-window bounds must
 * be passed, and every other field defaults to null.
 */
package app.cloud.model

data class DbAppointment(
    val serviceAppointmentId: String,
    val arrivalWindowStart: Long?,
    val arrivalWindowEnd: Long?,
    val category: Int,
    val name: String? = null,
    val estimatedDuration: Long? = null,
    val durationType: Int? = null,
    val timezone: String? = null,
    val scheduledStart: Long? = null,
    val scheduledEnd: Long? = null
)
