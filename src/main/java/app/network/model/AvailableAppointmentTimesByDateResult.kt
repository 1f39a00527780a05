package app.network.model

import kotlin.time.Duration

data class AvailableAppointmentTimesByDateResult(
    val times: Set<DateTimeRange>,
    val predictedDuration: Duration?,
)
