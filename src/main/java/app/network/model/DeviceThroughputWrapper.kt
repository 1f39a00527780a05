/*
 * Holds untyped throughput summaries covering the span between two kotlinx-datetime instants.
 */
package app.network.model

import kotlinx.datetime.Instant as DateTimeValue

data class DeviceThroughputWrapper(
  val startTime: DateTimeValue,
  val endTime: DateTimeValue,
  val summaries: List<Any>,
)
