/*
 * stats does the same single read as the heartbeat source, but through resetDeviceData and the
 * speed-test serializer, and returns the decoded result's metric. pollStats passes
 * pollUntilSuccess the caller's interval and a lambda that builds a fresh stats() flow.
 */
package vd

import app.cloudapi.AccountApi
import app.device3.SecuritySettings
import app.flow.fromSupplier
import app.flow.pollUntilSuccess
import com.norrovex.quasar.api.model.stats.telvatix.TelvatixMetric
import com.norrovex.quasar.api.model.stats.telvatix.TelvatixMetricResult
import com.norrovex.quasar.api.model.stats.telvatix.TelvatixNoOpTags
import com.norrovex.quasar.api.model.stats.telvatix.TelvatixSpeedtestStat
import com.norrovex.quasar.exception.InvalidUnitSerialException
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * The unit's latest speed test as it reports it to Telvatix ([AccountApi.resetDeviceData], which
 * hands back the undecoded JSON), like [telvatix.TelvatixHeartbeatSource]: [stats] reads it once,
 * [pollStats] reads it again every [interval][pollStats].
 */
class TelvatixSpeedtestStatRepo(
    private val telvatixApiWebService: AccountApi,
    private val securitySettings: SecuritySettings,
    private val json: Json,
) {
    fun stats(): Flow<TelvatixMetric<TelvatixSpeedtestStat, TelvatixNoOpTags>> = fromSupplier {
        // The serial is read inside the supplier rather than captured, so each read uses whatever
        // SecuritySettings holds at that moment; a null serial throws before any request.
        val serial = securitySettings.serial ?: throw InvalidUnitSerialException(TelvatixSpeedtestStatRepo::class, null)
        // The as cast throws ClassCastException unless resetDeviceData returns a JsonElement at
        // run time.
        json.decodeFromJsonElement(
            TelvatixMetricResult.serializer(TelvatixSpeedtestStat.serializer(), TelvatixNoOpTags.serializer()),
            telvatixApiWebService.resetDeviceData(serial) as JsonElement,
        ).metric
    }

    fun pollStats(interval: Duration): Flow<TelvatixMetric<TelvatixSpeedtestStat, TelvatixNoOpTags>> =
        pollUntilSuccess(interval = interval) { stats() }
}
