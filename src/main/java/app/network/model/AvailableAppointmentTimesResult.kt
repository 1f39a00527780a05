package app.network.model

import kotlin.time.Duration

/**
 * Available appointment slots grouped by day of year, with the predicted visit duration when the
 * server gives one.
 */
data class AvailableAppointmentTimesResult(
    val times: Set<AvailableAppointmentTimesByDate>,
    val predictedDuration: Duration?,
)
