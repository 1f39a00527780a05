/*
 * Holds one speed test result as download, upload and ping values, when it last ran as an instant
 * and as formatted text, and an indicator color.
 */
package app.model3

import com.norrovex.quasar.ui.widget.InternetCircleWaveView
import kotlinx.datetime.Instant as DateTimeValue

data class SpeedtestModel(
    val downloadSpeed: Int,
    val uploadSpeed: Int,
    val ping: Int,
    val lastTimeInstance: DateTimeValue,
    val formattedLastTime: String,
    val color: InternetCircleWaveView.IndicatorColor
)
