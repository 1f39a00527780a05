package app.time

import kotlin.time.Duration

/** The minutes past the whole hours of [duration], e.g. 90 minutes gives 30. */
fun minutesPart(duration: Duration): Long = duration.inWholeMinutes % 60
