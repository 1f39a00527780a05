/*
 * Produces a stream of speedtest stats whose source follows the current unit state from the
 * ScreenController events. A Totem state switches to polling through TotemSpeedtestPoller. Any
 * other state reads the Telvatix repo, and MappedStatFlow converts each metric into a
 * SpeedtestStat. The isShort flag is fixed for each statsFlow call and chooses an interval or a
 * stream inside whichever branch is active.
 */
package devicestats

import app.pairing.UnitState
import com.norrovex.quasar.api.model.stats.SpeedtestStat
import com.norrovex.quasar.api.model.stats.telvatix.TelvatixMetric
import com.norrovex.quasar.api.model.stats.telvatix.TelvatixNoOpTags
import com.norrovex.quasar.api.model.stats.telvatix.TelvatixSpeedtestStat
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import app.ui.di.ScreenController
import vd.TelvatixSpeedtestStatRepo

class SpeedtestStatSource(
    private val supportedUnitStateProvider: ScreenController,
    private val pollTotemSpeedtestStats: TotemSpeedtestPoller,
    private val telvatixSpeedtestStatRepo: TelvatixSpeedtestStatRepo,
) {

    companion object {
        /**
         * Both branches use shortDelay, but only the Totem branch uses longDelay; the Telvatix
         * branch has no long poll interval.
         */
        private val shortDelay = 5.seconds
        private val longDelay = 30.seconds
    }

    /**
     * isShort selects the 5-second poll; otherwise Totem polls every 30 seconds and Telvatix uses
     * the repo's plain stats stream.
     */
    fun statsFlow(isShort: Boolean): Flow<SpeedtestStat> {
        // distinctUntilChanged drops repeated equal states, so an identical event does not restart
        // polling. flatMapLatest cancels the running inner flow whenever a different state
        // arrives.
        return supportedUnitStateProvider
            .events
            .distinctUntilChanged()
            .flatMapLatest {
                // Totem units are polled directly; every other state reads Telvatix metrics.
                when (it) {
                    is UnitState.Totem -> totemFlow(isShort)
                    else -> telvatixFlow(isShort)
                }
            }
    }

    private fun totemFlow(isShort: Boolean): Flow<SpeedtestStat> {
        // For example, isShort = false gives a 30-second Totem poll interval.
        val duration = if (isShort) {
            shortDelay
        } else {
            longDelay
        }
        return pollTotemSpeedtestStats.pollTotemStats(duration)
    }

    private fun telvatixFlow(isShort: Boolean): Flow<SpeedtestStat> {
        val statsFlow = if (isShort) {
            telvatixSpeedtestStatRepo.pollStats(shortDelay)
        } else {
            // stats() takes no interval, so the update cadence here depends entirely on the repo.
            telvatixSpeedtestStatRepo.stats()
        }
        return MappedStatFlow(statsFlow)
    }

    /**
     * Adapts Telvatix metrics to SpeedtestStat one value per emit, keeping upstream order and
     * backpressure since each emit suspends on the downstream.
     */
    private class MappedStatFlow(
        private val upstream: Flow<TelvatixMetric<TelvatixSpeedtestStat, TelvatixNoOpTags>>,
    ) : Flow<SpeedtestStat> {

        override suspend fun collect(collector: FlowCollector<SpeedtestStat>) {
            // The wrapper converts each upstream metric before it reaches the caller's collector.
            // collect returns only when the upstream completes or is cancelled.
            upstream.collect(MetricToStatCollector(collector))
        }

        private class MetricToStatCollector(
            private val downstream: FlowCollector<SpeedtestStat>,
        ) : FlowCollector<TelvatixMetric<TelvatixSpeedtestStat, TelvatixNoOpTags>> {

            override suspend fun emit(value: TelvatixMetric<TelvatixSpeedtestStat, TelvatixNoOpTags>) {
                val metric = value
                downstream.emit(
                    SpeedtestStat(
                        lastTime = metric.timeInstance,
                        download = metric.stat.download.toDouble(),
                        ping = metric.stat.latency.toDouble(),
                        upload = metric.stat.upload.toDouble(),
                    )
                )
            }
        }
    }
}
