/*
 * Maps a SpeedtestStat into a SpeedtestModel for display. The download speed picks the indicator
 * colour, and the timestamp picks a today, yesterday or date label. The download, upload and ping
 * values are converted with SpeedValues, while the raw timestamp is passed through alongside the
 * label.
 */
package app.ui.mapper

import app.format.SpeedValues
import app.model3.SpeedtestModel
import app.res.StringRes
import app.time.TimeFormatter
import app.time.TimeProvider2
import app.time.isToday
import app.time.isYesterday
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import com.norrovex.quasar.api.model.stats.SpeedtestStat
import com.norrovex.quasar.ui.widget.InternetCircleWaveView

class SpeedtestStatMapper(
    private val resourceProvider: ResourceProvider,
    private val timeFormatter: TimeFormatter,
    private val timeProvider: TimeProvider2
) : ItemFinder {

    /**
     * Each label is a formatter obtained once from formattedString and later invoked with a
     * formatted time or date.
     */
    private val todayLabel = resourceLabel(StringRes.g5)
    private val yesterdayLabel = resourceLabel(StringRes.h5)
    private val dateLabel = resourceLabel(StringRes.f5)

    override fun getItemAt(i: Int) = resourceProvider.getItemAt(i)
    override fun findItem(i: Int) = resourceProvider.findItem(i)

    fun resourceLabel(i: Int) = resourceProvider.formattedString(i)

    suspend fun mapSpeedtestStat(stat: SpeedtestStat): SpeedtestModel {
        // The comparison is strict: 50.0 gives SLOW_COLOR and 50.1 gives FAST_COLOR.
        val color = if (stat.downloadSpeed > 50.0) {
            InternetCircleWaveView.IndicatorColor.FAST_COLOR
        } else {
            InternetCircleWaveView.IndicatorColor.SLOW_COLOR
        }
        // Today is tested before yesterday. Those two labels carry only the time of day, while
        // older stats fall to the date label with formatDate.
        val formattedLastTime = when {
            timeProvider.isToday(stat.timestamp) -> todayLabel.invoke(timeFormatter.formatTime(stat.timestamp))
            timeProvider.isYesterday(stat.timestamp) -> yesterdayLabel.invoke(
                timeFormatter.formatTime(
                    stat.timestamp
                )
            )
            else -> dateLabel.invoke(timeFormatter.formatDate(stat.timestamp))
        }
        return SpeedtestModel(
            SpeedValues.toSpeedValue(stat.downloadSpeed),
            SpeedValues.toSpeedValue(stat.uploadSpeed),
            SpeedValues.toSpeedValue(stat.ping),
            stat.timestamp,
            formattedLastTime,
            color
        )
    }

    companion object
}
