/*
 * write stores each result in the speedtest settings before passing it on to the base StatsSource.
 * If setStat throws, the base write does not run.
 */
package app.repository

import app.device3.SpeedtestSettings
import com.norrovex.quasar.api.model.stats.SpeedtestStat

/** A [StatsSource] of speedtest results that also keeps each written result in [speedtestSettings]. */
class SavedSpeedtestStatsSource(private val speedtestSettings: SpeedtestSettings) : StatsSource<SpeedtestStat>() {
    override suspend fun write(stat: SpeedtestStat) {
        speedtestSettings.setStat(stat)
        super.write(stat)
    }
}
