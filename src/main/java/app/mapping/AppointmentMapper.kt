/*
 * Converts appointments between the stored row and the cloud API model, in both directions. toApi
 * decodes the integer codes for duration type and category into enums, turns nullable
 * epoch-millisecond columns into kotlinx Instants, and then nests a WorkType and a
 * ServiceAppointment inside an Appointment. toDb takes the same steps in reverse and flattens both
 * parts back into one row.
 */
package app.mapping

import app.cloud.model.DbAppointment
import app.time.TimeProvider2
import com.norrovex.quasar.api.model.cloud.Appointment
import com.norrovex.quasar.api.model.cloud.AppointmentCategory
import com.norrovex.quasar.api.model.cloud.AppointmentDurationType
import com.norrovex.quasar.api.model.cloud.ServiceAppointment
import com.norrovex.quasar.api.model.cloud.WorkType

class AppointmentMapper(
    private val timeProvider: TimeProvider2
) {

    fun toApi(dbEntity: DbAppointment): Appointment {
        // Code 0 decodes to HOURS and 1 to MINUTES; any other stored value, such as 2 or -1, gives
        // a null duration type rather than an error.
        val durationType = when (dbEntity.durationType) {
            0 ->
                AppointmentDurationType.HOURS
            1 ->
                AppointmentDurationType.MINUTES
            else ->
                null
        }

        // Only code 1 means installation; 0 and every unknown code fall back to SERVICE_VISIT, so
        // a stored 5 reads as a visit and toDb writes it back as 0.
        val category = when (dbEntity.category) {
            1 ->
                AppointmentCategory.SERVICE_INSTALLATION
            else ->
                AppointmentCategory.SERVICE_VISIT
        }

        val workType = WorkType(
            name = dbEntity.name,
            estimatedDuration = dbEntity.estimatedDuration,
            durationType = durationType,
            category = category
        )

        // Each time column holds epoch milliseconds; a null column stays null rather than becoming
        // a zero instant.
        val serviceAppointment = ServiceAppointment(
            cloudId = dbEntity.serviceAppointmentId,
            timezone = dbEntity.timezone,
            arrivalWindowStart = dbEntity.arrivalWindowStart?.let { kotlinx.datetime.Instant.fromEpochMilliseconds(it) },
            arrivalWindowEnd = dbEntity.arrivalWindowEnd?.let { kotlinx.datetime.Instant.fromEpochMilliseconds(it) },
            scheduledStart = dbEntity.scheduledStart?.let { kotlinx.datetime.Instant.fromEpochMilliseconds(it) },
            scheduledEnd = dbEntity.scheduledEnd?.let { kotlinx.datetime.Instant.fromEpochMilliseconds(it) }
        )

        return Appointment(
            workType = workType,
            serviceAppointment = serviceAppointment
        )
    }

    /**
     * Inverse of toApi. Codes written here must decode to the same values there.
     */
    fun toDb(domainEntity: Appointment): DbAppointment {
        // Mirrors the decode in toApi: HOURS writes 0, MINUTES writes 1, and a null duration type
        // writes null.
        val durationType = when (domainEntity.workType.durationType) {
            AppointmentDurationType.HOURS -> 0
            AppointmentDurationType.MINUTES -> 1
            else -> null
        }

        // This when has no else branch, so it must name every category; a new enum value needs a
        // code here and a matching branch in toApi.
        val category = when (domainEntity.workType.category) {
            AppointmentCategory.SERVICE_VISIT -> 0
            AppointmentCategory.SERVICE_INSTALLATION -> 1
        }

        val sa = domainEntity.serviceAppointment

        // Instants are cut back to whole epoch milliseconds, so any sub-millisecond detail is lost
        // on write.
        return DbAppointment(
            serviceAppointmentId = sa.cloudId,
            timezone = sa.timezone,
            arrivalWindowStart = sa.arrivalWindowStart?.toEpochMilliseconds(),
            arrivalWindowEnd = sa.arrivalWindowEnd?.toEpochMilliseconds(),
            category = category,
            name = domainEntity.workType.name,
            estimatedDuration = domainEntity.workType.estimatedDuration,
            durationType = durationType,
            scheduledStart = sa.scheduledStart?.toEpochMilliseconds(),
            scheduledEnd = sa.scheduledEnd?.toEpochMilliseconds()
        )
    }
}
