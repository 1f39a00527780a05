/*
 * Polls the Totem speedtest source at the caller's interval through pollUntilSuccess and exposes
 * the results as SpeedtestStat values.
 */
package devicestats

import com.norrovex.quasar.api.model.stats.SpeedtestStat
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import app.flow.pollUntilSuccess
import app.statsemitter.SpeedtestStatsSource
import kotlinx.coroutines.flow.map

class TotemSpeedtestPoller(
    private val totemSpeedtestRepo: SpeedtestStatsSource,
) {

    fun pollTotemStats(
        interval: Duration,
    ): Flow<SpeedtestStat> {
        // The lambda ignores its argument and calls get() on every attempt; the cast throws if a
        // value is not a SpeedtestStat.
        return pollUntilSuccess(
            interval = interval,
        ) { _ ->
            totemSpeedtestRepo.get().map { it as SpeedtestStat }
        }
    }
}
