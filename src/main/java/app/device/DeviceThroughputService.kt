/*
 * Returns a device's data usage in bytes, choosing the source from the unit model held by the
 * screen controller. TOTEM units sum bytesUsed over results queried with the security settings'
 * serial for today's start-to-end window. Other models add received and transmitted bytes from the
 * stat repository's flow. Both paths log a failure and return null rather than throwing.
 */
package app.device

import app.pairing.toUnitType
import com.norrovex.quasar.exception.InvalidUnitSerialException
import app.logging.GlobalLogger
import kotlinx.coroutines.flow.map
import app.flow.collectOrNull
import app.flow.onErrorAction
import app.flow.onErrorEmitItem
import app.cloudapi.SystemApi
import app.ui.di.ScreenController
import app.device2.ProductLine
import app.repository.TelvatixStatRepository
import app.time.TimeProvider2
import app.time.endOfDay
import app.time.startOfToday
import app.device3.SecuritySettings

class DeviceThroughputService(
    private val securitySettings: SecuritySettings,
    private val statsApiWebService: SystemApi,
    private val timeProvider: TimeProvider2,
    private val telvatixStatRepository: TelvatixStatRepository,
    private val supportedUnitStateProvider: ScreenController
) {
    suspend fun getDeviceThroughput(
        deviceMac: String
    ): Long? {
        // A null model is never converted and falls through to the Telvatix path, as does every
        // product line other than TOTEM.
        return when (supportedUnitStateProvider.model?.toUnitType()) {
            ProductLine.TOTEM -> fetchTotemThroughput(deviceMac)
            else -> fetchTelvatixThroughput(deviceMac)
        }
    }

    /**
     * Errors from the flow are logged by onErrorAction first and then replaced by a null item, so
     * a failure reaches the caller as null.
     */
    private suspend fun fetchTelvatixThroughput(deviceMac: String): Long? {
        return telvatixStatRepository
            .telvatixThroughPutData(deviceMac)
            .map<_, Long?> { it.rxBytes + it.txBytes }
            .onErrorAction {
                GlobalLogger.shared.error("Error retrieving Telvatix last 24 hours wireless device stats for deviceMac = $deviceMac.")
            }
            .onErrorEmitItem { null }
            .collectOrNull()
    }

    private suspend fun fetchTotemThroughput(deviceMac: String): Long? {
        return try {
            // A missing serial throws inside the try, so it is logged and yields null like a
            // service failure.
            statsApiWebService.createSchedule(
                securitySettings.serial ?: throw InvalidUnitSerialException(
                    DeviceThroughputService::class, securitySettings.serial,
                    "Error trying to retrieve Daily Usage for Device with mac = $deviceMac."
                ),
                deviceMac, timeProvider.startOfToday().toEpochMilliseconds(), timeProvider.endOfDay().toEpochMilliseconds(), null
            ).map {
                it.bytesUsed
            }.sum()
        } catch (t: Throwable) {
            GlobalLogger.shared.error("Error retrieving Totem Historical Throughput Stats for deviceMac = $deviceMac.")
            null
        }
    }
}
