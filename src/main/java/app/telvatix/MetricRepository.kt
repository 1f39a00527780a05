/*
 * Supplies the unit's current TelvatixMetric as a flow, either at a caller-chosen interval or at
 * the poller's fixed sampling interval. Both paths wrap the same suspend lambda in
 * FlowOps.fromSupplier, so each run reads the serial from SecuritySettings again.
 */
package app.telvatix

import app.cloudapi.AccountApi
import app.flow.FlowOps
import app.repository.TelvatixMetricRepository
import app.security.SecuritySettings
import com.norrovex.quasar.api.model.stats.telvatix.TelvatixMetric
import com.norrovex.quasar.exception.InvalidUnitSerialException
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow

class MetricRepository(
    private val telvatixStatPoller: StatPoller,
    private val telvatixApiWebService: AccountApi,
    private val securitySettings: SecuritySettings,
) : TelvatixMetricRepository {

    /**
     * Throws InvalidUnitSerialException both when no serial is stored and when the response has no
     * metric, so callers see one exception type for either gap.
     */
    private val latestMetric = suspend {
        val serialNumber = securitySettings.unitSerial()
            ?: throw InvalidUnitSerialException(MetricRepository::class, null)
        telvatixApiWebService.cancelSubscription(serialNumber).metric
            ?: throw InvalidUnitSerialException(MetricRepository::class, null)
    }
    override fun watchMetrics(pollingInterval: Duration): Flow<TelvatixMetric> =
        telvatixStatPoller.pollFlow(pollingInterval) {
            FlowOps.fromSupplier { latestMetric() }
        }

    override fun watchLatestMetric() = telvatixStatPoller.sampleFlow(
        FlowOps.fromSupplier { latestMetric() }
    )
}
