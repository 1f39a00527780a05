/*
 * Chooses a throughput source from the unit state events and sums the upload and download bits of
 * each stat. It divides that sum by one million and pairs the result with an eased factor. Each
 * new state cancels the source flow that was running before.
 */
package devicestats

import model.EaseFactor
import app.pairing.UnitState
import app.ui.di.ScreenController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import app.stats.ThroughputStatsSource as StatsEmitter
import com.norrovex.quasar.api.model.stats.ThroughputStat

class ThroughputMonitor(
    private val getCurrentTelvatixThroughputStat: GetTelvatixThroughputStat,
    private val supportedUnitStateProvider: ScreenController,
    private val throughputRepository: StatsEmitter
) {

    /**
     * ease factor: 0.7 + ( -2.3 * (ease / 20) * ( ( ease / 20 ) - 2 ) )
     *
     * where ease is capped at 20.0
     */
    private fun easeCurve(x: Double): Double {
        // Inputs above 20 are clamped, so the factor peaks at 3.0. For example, 10 normalizes to
        // 0.5 and gives 0.7 + 1.725 = 2.425, and 0 gives 0.7.
        val clampedValue = x.coerceAtMost(20.0)
        val normalizedValue = clampedValue / 20.0
        return 0.7 + (-2.3 * normalizedValue * (normalizedValue - 2))
    }

    private fun Long.toMegabytes(): Double = this / 1_000_000.0

    /**
     * Follows the repository stats on Totem units and the Telvatix stats otherwise,
     * mapping the summed throughput to an ease factor.
     */
    fun observeThroughput(): Flow<EaseFactor> =
        supportedUnitStateProvider.events.transformLatest {
            // The repository's items are cast to ThroughputStat, so an item of any other type
            // fails at runtime.
            if (it is UnitState.Totem) emitAll(throughputRepository.get().map { stat -> stat as ThroughputStat })
            else emitAll(getCurrentTelvatixThroughputStat.observeStats())
        }.map { it.uploadBits + it.downloadBits }.map { value -> value.toMegabytes() }
            .map { ease -> EaseFactor(ease, easeCurve(ease)) }

    companion object
}
