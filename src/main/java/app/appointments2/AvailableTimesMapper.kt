package app.appointments2

import app.network.model.AvailableAppointmentTimesByDate
import app.network.model.AvailableAppointmentTimesResult
import app.time.toLocalDateTime
import com.norrovex.quasar.api.model.cloud.AvailableAppointmentTimes
import kotlin.time.Duration.Companion.minutes

class AvailableTimesMapper {
    fun toSlotGroups(availableTimes: AvailableAppointmentTimes): AvailableAppointmentTimesResult {
        val zoneCtx = TimeZoneConfig.systemDefault()
        // Days are keyed by day of month in the device zone, so the same day number in different
        // months shares a group. Null slots give no groups.
        val grouped = (availableTimes.slots ?: emptyList())
            .groupBy { it.arrivalWindowStart.toLocalDateTime(zoneCtx).dayOfMonth }

        val slotGroups = grouped
            .map { (dayOfMonth, slots) ->
                AvailableAppointmentTimesByDate(
                    dayOfMonth = dayOfMonth,
                    availableSlots = slots,
                )
            }
            .toSet()

        // Null when the server omits it; 45 becomes 45 minutes.
        val predictedDuration = availableTimes.predictedDurationMin?.minutes

        return AvailableAppointmentTimesResult(
            slotGroups = slotGroups,
            predictedDuration = predictedDuration,
        )
    }
}
