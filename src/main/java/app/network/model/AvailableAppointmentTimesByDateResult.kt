/*
 * Holds a set of appointment slots, so duplicate slots collapse, along with a predicted duration
 * that may be absent.
 */
package app.network.model

import com.norrovex.quasar.api.model.cloud.AvailableAppointmentTimes.AvailableAppointmentSlot as DateTimeRange
import kotlin.time.Duration

data class AvailableAppointmentTimesByDateResult(
    val times: Set<DateTimeRange>,
    val predictedDuration: Duration?,
)
