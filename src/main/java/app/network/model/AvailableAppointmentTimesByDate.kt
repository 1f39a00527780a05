/*
 * Groups the appointment slots available on one day, identified by its day-of-year number.
 */
package app.network.model

import com.norrovex.quasar.api.model.cloud.AvailableAppointmentTimes.AvailableAppointmentSlot as DateTimeRange

data class AvailableAppointmentTimesByDate(
    val dayOfYear: Int,
    val slots: List<DateTimeRange>,
)
