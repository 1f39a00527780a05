/*
 * The supplier block passed to fromSupplier does the whole read. It takes the serial and calls
 * getUsage with it. It then decodes the result with a TelvatixMetricResult serializer built from
 * the heartbeat stat and no-op tag serializers, and returns that result's metric as the flow's
 * element.
 */
package telvatix

import app.cloudapi.AccountApi
import app.device3.SecuritySettings
import app.flow.fromSupplier
import com.norrovex.quasar.api.model.stats.telvatix.TelvatixHeartbeatStat
import com.norrovex.quasar.api.model.stats.telvatix.TelvatixMetric
import com.norrovex.quasar.api.model.stats.telvatix.TelvatixMetricResult
import com.norrovex.quasar.api.model.stats.telvatix.TelvatixNoOpTags
import com.norrovex.quasar.exception.InvalidUnitSerialException
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * Reads the unit's latest heartbeat from the Telvatix stats service ([AccountApi.getUsage], which
 * hands back the undecoded JSON) for the unit serial the security settings hold. Each [get] reads
 * once; with no serial the flow fails with [InvalidUnitSerialException].
 */
class TelvatixHeartbeatSource(
    private val telvatixApiWebService: AccountApi,
    private val securitySettings: SecuritySettings,
    private val json: Json,
) : TelvatixHeartbeatRepository {

    override fun get(): Flow<TelvatixMetric<TelvatixHeartbeatStat, TelvatixNoOpTags>> = fromSupplier {
        // Checked before the request, so getUsage is never called without a serial.
        val serial = securitySettings.serial ?: throw InvalidUnitSerialException(TelvatixHeartbeatSource::class, null)
        // The as cast throws ClassCastException unless getUsage returns a JsonElement at run time;
        // JSON that does not fit the serializers fails decoding.
        json.decodeFromJsonElement(
            TelvatixMetricResult.serializer(TelvatixHeartbeatStat.serializer(), TelvatixNoOpTags.serializer()),
            telvatixApiWebService.getUsage(serial) as JsonElement,
        ).metric
    }
}
