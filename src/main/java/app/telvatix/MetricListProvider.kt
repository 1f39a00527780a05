package app.telvatix

import app.cloudapi.AccountApi
import app.metrics.MetricListSource
import app.security.SecuritySettings
import com.norrovex.quasar.api.model.stats.telvatix.TelvatixMetric
import com.norrovex.quasar.exception.InvalidUnitSerialException

/**
 * Implements a telvatix stat polling utility from the entire metric list.
 */
class MetricListProvider(
    telvatixStatPoller: StatPoller,
    private val telvatixApiWebService: AccountApi,
    private val securitySettings: SecuritySettings
) : BaseTelvatixStatSource(telvatixStatPoller), MetricListSource {

    /**
     * Gets the telvatix stats for [securitySettings] serial for the recent metrics.
     */
    override suspend fun fetchMetrics(): List<TelvatixMetric?> {
        // Without a serial no request is made and the exception is thrown instead.
        val unitSerial = securitySettings.unitSerial
        if (unitSerial != null) {
            // Each profile entry is mapped to its metric, so the list keeps entries whose metric
            // is null; an empty profile gives an empty list.
            return telvatixApiWebService.getProfile(
                unitSerial
            ).map { it.metric }
        }
        throw InvalidUnitSerialException(MetricListProvider::class, null)
    }

    /**
     * Gets the telvatix stats for [securitySettings] serial for the latest metric.
     */
    override suspend fun queryMetric(): TelvatixMetric? {
        // Derived from the full list: an empty profile yields null here rather than an exception,
        // unlike the serial-based provider.
        return fetchMetrics().firstOrNull()
    }
}
