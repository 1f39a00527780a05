package app.appointments2

import app.network.model.AvailableAppointmentTimesByDate
import app.network.model.AvailableAppointmentTimesResult
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import com.norrovex.quasar.api.model.cloud.AvailableAppointmentTimes
import kotlin.time.Duration.Companion.minutes

class AvailableTimesMapper {
    fun toSlotGroups(availableTimes: AvailableAppointmentTimes): AvailableAppointmentTimesResult {
        val zoneCtx = TimeZone.currentSystemDefault()
        // Days are keyed by day of year in the device zone, so the same day number in different
        // years shares a group. Null slots give no groups.
        val grouped = (availableTimes.slots ?: emptyList())
            .groupBy { it.arrivalWindowStart.toLocalDateTime(zoneCtx).dayOfYear }

        val slotGroups = grouped
            .map { (dayOfYear, slots) ->
                AvailableAppointmentTimesByDate(
                    dayOfYear = dayOfYear,
                    slots = slots,
                )
            }
            .toSet()

        // Null when the server omits it; 45 becomes 45 minutes.
        val predictedDuration = availableTimes.predictedDurationMin?.minutes

        return AvailableAppointmentTimesResult(
            times = slotGroups,
            predictedDuration = predictedDuration,
        )
    }
}
