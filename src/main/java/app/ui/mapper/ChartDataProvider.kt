package app.ui.mapper

import app.datetime.DateTimeValue
import app.model3.ChartData
import app.model3.ChartLabel
import app.model3.ChartValue
import app.network.model.DeviceThroughputWrapper
import app.provide.TimeSlotProvider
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

        // Slots from the chart's start back to the data start, e.g. a 7200 s gap with 3600 s slots
        // gives 2.
        val startSlot = ((timeChart.startTime.epochTime - startTime.epochTime) / timeChart.slotDuration).toInt()
        val endSlot = (((endTime.epochTime - startTime.epochTime) / timeChart.slotDuration).toInt()) + startSlot
        // Takes the larger of the slot span and the summary count so no value falls outside the
        // chart.
        val count = max(endSlot, data.summaries.size)

        val labels = timeChart.slots.map { slot ->
            val time = slot.config.invoke(timeProvider) as DateTimeValue
            // Labels use the same slot indexing as the values, so label and bar positions line up.
            val label = startTime.let { timeChart.countSlots(time, it, startSlot) }
            ChartLabel(
                index = label,
                label = getItemAt(slot.version).value as String
            )
        }

        val values = data.summaries.map { entry ->
            // bytes to MiB
            val value = entry.bytes.toFloat() / 1048576f
            val date = entry.timestamp
            val index = startTime.let { timeChart.countSlots(date, it, startSlot) }
            // position is always one past index.
            ChartValue(index = index, position = index + 1, value = value)
        }

        return ChartData(
            count = count,
            startSlot = startSlot,
            endSlot = 0,
            labels = labels,
            values = values
        )
    }
}
