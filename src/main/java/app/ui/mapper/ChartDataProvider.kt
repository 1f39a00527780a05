/*
 * Turns a device's throughput history into chart data on a time-slot grid. buildChart widens the
 * window to cover both the data's and the slot provider's time ranges and converts the shift and
 * span into slot counts. It then maps each provider slot to an x-axis label and each summary to a
 * usage value in MiB. Label and value positions both come from countSlots with the same start time
 * and start slot.
 */
package app.ui.mapper

import kotlinx.datetime.Instant as DateTimeValue
import app.model3.ChartData
import app.model3.Label as ChartLabel
import app.model3.ChartValue
import app.network.model.DeviceThroughputWrapper
import app.provide.TimeSlotProvider
import com.norrovex.quasar.api.model.stats.HistoricalClientSummary
import app.time.TimeProvider2
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import kotlin.math.max

class ChartDataProvider(
    private val timeChart: TimeSlotProvider,
    private val resourceProvider: ResourceProvider,
    private val timeProvider: TimeProvider2
) : ItemFinder by resourceProvider {
    suspend fun buildChart(data: DeviceThroughputWrapper): ChartData {
        val startTime = minOf(data.startTime, timeChart.startTime)
        val endTime = maxOf(data.endTime, timeChart.endTime)

        // Slots by which the data begins before the chart, or 0 when the chart starts first: with
        // one-hour slots and data starting two hours early this is 2, and integer division drops
        // partial slots.
        val startSlot = ((timeChart.startTime.toEpochMilliseconds() - startTime.toEpochMilliseconds()) / timeChart.slotDuration).toInt()
        // Slots spanned by the widened window plus startSlot, so a ten-hour span with startSlot 2
        // gives 12.
        val endSlot = (((endTime.toEpochMilliseconds() - startTime.toEpochMilliseconds()) / timeChart.slotDuration).toInt()) + startSlot
        val count = max(endSlot, data.summaries.size)

        val labels = timeChart.slots.map { slot ->
            val time = slot.config.invoke(timeProvider) as DateTimeValue
            val label = startTime.let { timeChart.countSlots(time, it, startSlot) }
            ChartLabel(
                xIndex = label,
                label = getItemAt(slot.version).value as String
            )
        }

        val values = data.summaries.map { entry ->
            // bytes to MiB
            val value = (entry as HistoricalClientSummary).bytesUsed.toFloat() / 1048576f
            val date = (entry as HistoricalClientSummary).time
            val index = startTime.let { timeChart.countSlots(date, it, startSlot) }
            ChartValue(index, index + 1, value)
        }

        return ChartData(
            indexRange = count,
            indexOffset = startSlot,
            numBufferPoints = 0,
            labels = labels,
            values = values.map { it.yVal }
        )
    }
}
