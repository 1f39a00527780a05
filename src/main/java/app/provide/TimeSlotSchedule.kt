/*
 * Builds one day's chart data in hour-long slots, labelled at six fixed hours. The start, end and
 * slot length are read from the TimeProvider once, at construction. Each SlotTime hour becomes a
 * slot index through countSlots and gets its text from the ResourceProvider, which also serves the
 * delegated ItemFinder calls.
 */
package app.provide

import app.model3.ChartData
import app.model3.Label as ChartLabel
import app.functions.SuspendFunction1
import app.res.StringRes
import app.time.TimeProvider
import app.time.TimeProvider2
import app.time.atHour
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import kotlinx.datetime.Instant as DateTimeValue
import kotlin.time.DurationUnit

class TimeSlotSchedule(
    private val resourceProvider: ResourceProvider,
    private val timeProvider: TimeProvider,
) : TimeSlotProvider, ItemFinder by resourceProvider {
    override val startTime = timeProvider.startOfToday()
    override val endTime = timeProvider.endOfDay()
    override val slotDuration = timeProvider.oneHour().toDouble(DurationUnit.MILLISECONDS).toLong()

    override val slots: List<ConfigSource> = SlotTime.entries

    /**
     * Kotlin sets properties in declaration order, so this must stay below startTime, endTime,
     * slotDuration and slots; placed above them, slotDuration would still be zero when divided by.
     */
    private val schedule = ChartData(
        indexRange = ((endTime.toEpochMilliseconds() - startTime.toEpochMilliseconds()) / slotDuration).toInt(),
        indexOffset = 0,
        numBufferPoints = 0,
        labels = slots.map {
            ChartLabel(
                xIndex = countSlots(it.config.invoke(timeProvider) as DateTimeValue, startTime, 0),
                label = resourceProvider.getItemAt(it.version).value,
            )
        },
        values = emptyList(),
    )

    private enum class SlotTime(
        private val labelResId: Int,
        private val hour: Long,
    ) : ConfigSource {
        TWO_AM(StringRes.label_two_am, 2),
        SIX_AM(StringRes.label_six_am, 6),
        TEN_AM(StringRes.label_ten_am, 10),
        TWO_PM(StringRes.label_two_pm, 14),
        SIX_PM(StringRes.label_six_pm, 18),
        TEN_PM(StringRes.label_ten_pm, 22),
        ;

        // The provider passed in must be a TimeProvider2, or this cast throws.
        override fun getConfig(): SuspendFunction1 = SuspendFunction1 { timeProvider ->
            (timeProvider as TimeProvider2).atHour(hour)
        }
        override fun getVersion(): Int = labelResId
    }
}
