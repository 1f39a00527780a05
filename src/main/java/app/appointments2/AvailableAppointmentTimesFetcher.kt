package app.appointments2

import app.appointments.AvailableTimesSorter
import app.cloudapi.CloudApi
import com.norrovex.quasar.api.model.cloud.Appointment
import com.norrovex.quasar.api.model.cloud.AvailableAppointmentTimes
import kotlinx.datetime.Instant
import kotlin.time.Duration.Companion.days

/**
 * Class for fetching available appointment times from Cloud API for a given account and date.
 *
 * The date range is one day before the given date and two days after it. Times blocked by the
 * given appointments are excluded, and the result is sorted by date.
 */
class AvailableAppointmentTimesFetcher(
    private val cloudApiWebService: CloudApi,
    private val isTimeInstanceBeforeMaxAppointmentTime: IsTimeInstanceBeforeMaxAppointmentTime,
    private val excludeInvalidAppointmentTimes: AvailableTimesFilter,
    private val sortAvailableAppointmentTimesByDate: AvailableTimesSorter
) {

    suspend fun getAvailableAppointmentTimes(
        accountId: String,
        date: Instant,
        exclude: List<Appointment>
    ): AvailableAppointmentTimes {

        // Introduce offset to query appointment times in the required date-window.
        val availableTimesSearchStartDate =
            date.minus(1.days)
        // For a date D the query spans D minus one day to D plus two days, a three-day window in
        // epoch milliseconds.
        val availableTimesSearchEndDate =
            date.plus(2.days)

        val times: AvailableAppointmentTimes

        // A date past the max appointment time skips the network call and yields empty times,
        // which are still passed through the sorter.
        if (!isTimeInstanceBeforeMaxAppointmentTime.isBeforeMaxAppointmentTime(date)) {
            times = AvailableAppointmentTimes()
        } else {

            times = cloudApiWebService.getAppointmentSlots(
                accountId,
                availableTimesSearchStartDate.toEpochMilliseconds(),
                availableTimesSearchEndDate.toEpochMilliseconds(),
            ).run {
                // Slots blocked by the given appointments are removed before sorting.
                excludeInvalidAppointmentTimes.excludeInvalidAppointmentTimes(
                    this,
                    exclude
                )
            }
        }

        return sortAvailableAppointmentTimesByDate.sort(times)
    }
}
