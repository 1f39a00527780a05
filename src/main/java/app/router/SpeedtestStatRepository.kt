/*
 * Runs a speedtest for the unit whose serial is stored in the security settings and returns the
 * first resulting stat, or null. loadStat chooses a path from the unit's model or product line and
 * the connection scope. The local path starts a heavy test through the diagnostics API and waits
 * on the stats source. If that path fails, it falls back to the cloud path. The cloud path asks
 * the cloud API to run the test, then uses its payload or, when there is none, the stats source.
 * lastUpdatedTime is shared by both paths: each run resets it before the test starts, so
 * getStatFlow only passes stats from that run.
 */
package app.router

import app.cloudapi.CloudApi
import app.cloudapi.DiagnosticsApi
import app.connectivity.ConnectionScope
import app.device2.ProductLine
import app.flow.fromSupplier as actionFlow
import app.flow.onErrorEmitItem as catchReturn
import app.flow.collectOrNull as firstResult
import app.flow.doOnError as onError
import app.logging.GlobalLogger
import app.pairing.UnitState
import app.pairing.toUnitType
import app.device3.SecuritySettings
import app.speed.mSpeedInKB
import app.time.TimeProvider2
import app.ui.di.ScreenController
import com.norrovex.quasar.api.model.cloud.SpeedtestResult
import com.norrovex.quasar.api.model.stats.SpeedtestStat
import devicestats.SpeedtestStatSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.datetime.Instant

class SpeedtestStatRepository(
    private val localApiWebService: DiagnosticsApi,
    private val cloudApiWebService: CloudApi,
    private val getSpeedtestStat: SpeedtestStatSource,
    private val supportedUnitStateProvider: ScreenController,
    private val securitySettings: SecuritySettings,
    private val timeProvider: TimeProvider2
) {
    /**
     * Starts at construction time and is the cutoff for getStatFlow until a run resets it.
     */
    private var lastUpdatedTime = timeProvider.now().toEpochMilliseconds()

    suspend fun loadStat(connectionMode: ConnectionScope): SpeedtestStat? {
        // Without a stored serial, no test is started and the result is null.
        val serial = securitySettings.serial ?: return null
        val model = supportedUnitStateProvider.getModel()
        // Totem and Arrowhead follow the connection scope, and Tomahawk always uses the cloud.
        // Other states are mapped through toUnitType. A null model or an unmatched product line
        // yields null.
        return when (model) {
            is UnitState.Totem -> fetchSpeedtestStat(serial, connectionMode)
            is UnitState.Arrowhead -> fetchSpeedtestStat(serial, connectionMode)
            is UnitState.Tomahawk -> getRemoteSpeedtestStat(serial)
            else -> model?.toUnitType().let { unitType ->
                when (unitType) {
                    ProductLine.TOTEM -> fetchSpeedtestStat(serial, connectionMode)
                    ProductLine.ARROWHEAD -> fetchSpeedtestStat(serial, connectionMode)
                    ProductLine.TOMAHAWK -> getRemoteSpeedtestStat(serial)
                    else -> null
                }
            }
        }
    }

    // Only stats recorded since the last speedtest was started pass through
    private fun getStatFlow(): Flow<SpeedtestStat> =
        getSpeedtestStat.statsFlow(true).filter { it.timestamp.toEpochMilliseconds() >= lastUpdatedTime }

    /**
     * Only LOCAL uses the local API; every other scope goes to the cloud.
     */
    private suspend fun fetchSpeedtestStat(serial: String, connectionMode: ConnectionScope): SpeedtestStat? =
        if (connectionMode == ConnectionScope.LOCAL) getLocalSpeedtestStat(serial) else getRemoteSpeedtestStat(serial)

    private suspend fun getLocalSpeedtestStat(serial: String): SpeedtestStat? =
        actionFlow { localApiWebService.initiateHeavySpeedTest() }
            .onStart {
                // onStart runs before the test action, so the cutoff is already set when stats
                // from this run arrive.
                lastUpdatedTime = timeProvider.now().toEpochMilliseconds()
            }
            .transformLatest {
                // Errors from the stats flow are logged and replaced here by a null item, so they
                // never reach the cloud fallback below.
                emitAll(
                    getStatFlow()
                        .onError { error ->
                            GlobalLogger.error("Error fetching local SpeedtestStat for Unit with serial = $serial", error)
                        }
                        .catchReturn { null }
                )
            }
            .onError { error ->
                GlobalLogger.error("Error running local Speedtest for Unit with serial = $serial", error)
            }
            // Falls back to the cloud speedtest when the local one fails
            .catchReturn { getRemoteSpeedtestStat(serial) }
            .firstResult()

    private suspend fun getRemoteSpeedtestStat(serial: String): SpeedtestStat? {
        // Set before the request, so the flow filter and a payload-built stat both use the
        // request's start time.
        lastUpdatedTime = timeProvider.now().toEpochMilliseconds()
        val result: SpeedtestResult = try {
            cloudApiWebService.initiateSpeedTest(serial, 60000L)
        } catch (error: Exception) {
            GlobalLogger.error("Error running remote Speedtest for Unit with serial = $serial", error)
            // A thrown request gives null with no retry and no stats-flow wait.
            return null
        }
        if (!result.isSuccess) {
            return null
        }
        val payload = result.payload
        if (payload != null) {
            // The stat's timestamp is the request start rather than its completion, and its second
            // field stays null.
            return SpeedtestStat(
                Instant.fromEpochMilliseconds(lastUpdatedTime),
                null,
                payload.uploadKbps.mSpeedInKB(),
                payload.downloadKbps.mSpeedInKB(),
                payload.ping.toDouble()
            )
        }
        // Without a payload the result is taken from the stats flow
        return getStatFlow()
            .onError { error ->
                GlobalLogger.error("Error fetching remote SpeedtestStat for Unit with serial = $serial", error)
            }
            .catchReturn { null }
            .firstResult()
    }
}
