package app.telvatix

import app.flow.fromSupplier
import app.metrics.MetricFlowSource
import app.metrics.MetricSource
import com.norrovex.quasar.api.model.stats.telvatix.TelvatixMetric
import kotlinx.coroutines.flow.Flow

/**
 * Implements a basic poller which continuously polls telvatix.
 * Depending on the type of [MetricSource], the contents will be different.
 */
abstract class BaseTelvatixStatSource(
    private val telvatixStatPoller: StatPoller,
) : MetricSource, MetricFlowSource {

    /**
     * Polls telvatix endpoint for live metrics.
     */
    override val metricsFlow: Flow<List<TelvatixMetric?>>
        get() = telvatixStatPoller.sampleFlow(fromSupplier { fetchMetrics() })

    /**
     * Polls telvatix endpoint for live single metric.
     */
    override fun get(): Flow<TelvatixMetric?> =
        telvatixStatPoller.sampleFlow(fromSupplier { queryMetric() })

    /**
     * Returns the latest singular telvatix metric.
     */
    protected abstract suspend fun queryMetric(): TelvatixMetric?

    /**
     * Gets the latest telvatix metrics.
     */
    protected open suspend fun fetchMetrics(): List<TelvatixMetric?> {
        // Default wraps the single queried metric as a one-element list; a null result gives a
        // one-element list holding null, never an empty list.
        return listOf(queryMetric())
    }
}
