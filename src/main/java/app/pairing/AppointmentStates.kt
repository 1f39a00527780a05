package app.pairing

import com.norrovex.quasar.api.model.cloud.AvailableAppointmentTimes.AvailableAppointmentSlot
import kotlinx.datetime.Instant

/** Slots for the day of [dateTimeInstance] are being loaded. */
data class TimeRangeFilter(val dateTimeInstance: Instant) : AppointmentState()

/** No slots could be had for the day of [dateTimeInstance] (past day, no appointment or an error). */
data class FallbackResult(val dateTimeInstance: Instant) : AppointmentState()

/** Rescheduling to [timeSlot] failed. */
data class ErrorState(val timeSlot: AvailableAppointmentSlot) : AppointmentState()

/** [timeSlot] was gone when rescheduling to it. */
data class SingleSlotState(val timeSlot: AvailableAppointmentSlot) : AppointmentState()

/** The appointment was rescheduled to [timeSlot]. */
data class SingleState(val timeSlot: AvailableAppointmentSlot) : AppointmentState()
