package app.telvatix

import app.cloudapi.AccountApi
import app.metrics.SerialMetricSource
import app.security.SecuritySettings
import com.norrovex.quasar.api.model.stats.telvatix.TelvatixMetric
import com.norrovex.quasar.exception.InvalidUnitSerialException

/**
 * Implements a telvatix stat polling utility from the latest and/or queried metric for a unit serial.
 */
class SerialMetricProvider(
    telvatixStatPoller: StatPoller,
    private val telvatixApiWebService: AccountApi,
    private val securitySettings: SecuritySettings
) : BaseTelvatixStatSource(telvatixStatPoller), SerialMetricSource {

    /**
     * Gets the telvatix stats for [securitySettings] serial.
     * Throws [InvalidUnitSerialException] when there is no serial or no metric.
     */
    override suspend fun queryMetric(): TelvatixMetric? {
        // A missing serial and a usage response without a metric both end in the same exception,
        // so callers cannot tell the two cases apart.
        val unitSerial = securitySettings.unitSerial
        if (unitSerial != null) {
            val usageData = telvatixApiWebService.getUsage(unitSerial)
            val metric = usageData.metric
            if (metric != null) {
                return metric
            }
        }
        // Reached when the serial is null or the metric is null; this method never returns null.
        throw InvalidUnitSerialException(SerialMetricProvider::class, null)
    }
}
