/*
 * Drops available slots whose arrival window starts past the maximum appointment time or inside a
 * blocked range built from the appointments to exclude.
 */
package app.appointments2

import com.norrovex.quasar.api.model.cloud.Appointment
import com.norrovex.quasar.api.model.cloud.AvailableAppointmentTimes

class AvailableTimesFilter(
    private val isTimeInstanceBeforeMaxAppointmentTime: IsTimeInstanceBeforeMaxAppointmentTime,
    private val getAppointmentDuration: AppointmentDurationCalculator
) {
    fun excludeInvalidAppointmentTimes(
        availableTimes: AvailableAppointmentTimes,
        exclude: List<Appointment>
    ): AvailableAppointmentTimes {

        val invalidRanges = exclude.filter {
            it.serviceAppointment.startTime != null
                    && it.serviceAppointment.endTime != null
        }
        .map {
            // Each blocked range runs from the appointment's start to its end plus its computed
            // duration, so one ending at 10:00 with a one-hour duration blocks slots up to 11:00
            // inclusive.
            it.serviceAppointment.startTime!!..it.serviceAppointment.endTime!!.plus(
                getAppointmentDuration.getAppointmentDuration(it)
            )
        }
        .toSet()

        val output =
            availableTimes.slots?.filter {
                isTimeInstanceBeforeMaxAppointmentTime.isBeforeMaxAppointmentTime(it.arrivalWindowStart)
                        && invalidRanges.none { range -> range.contains(it.arrivalWindowStart) }
            }.run {
                // A null slot list stays null in the copy.
                availableTimes.copy(slots = this)
            }
        return output
    }
}
