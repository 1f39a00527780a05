/*
 * Exposes per-device and unit-wide Telvatix statistics as flows built from suspend lambdas that
 * look up a unit serial and then call AccountApi. Per-device metric readings and the unit-wide
 * list go through StatPoller.sampleFlow, while throughput stats are wrapped by
 * FlowOps.fromSupplier alone.
 */
package app.telvatix

import app.cloudapi.AccountApi
import app.flow.FlowOps
import app.repository.TelvatixStatRepository
import app.security.SecuritySettings
import com.norrovex.quasar.api.model.stats.telvatix.TelvatixMetric
import com.norrovex.quasar.exception.InvalidUnitSerialException
import kotlinx.coroutines.flow.Flow

class TelvatixStatRepositoryImpl(
    private val telvatixApiWebService: AccountApi,
    private val securitySettings: SecuritySettings,
    private val telvatixStatPoller: StatPoller,
) : TelvatixStatRepository {

    /**
     * Uses unitSerial, while the other two lambdas use activeUnitSerial. Here only a missing
     * serial throws, and the result list keeps null metrics as entries.
     */
    private fun metricReading(deviceMac: String) = suspend {
        val serialNumber = securitySettings.unitSerial()
            ?: throw InvalidUnitSerialException(TelvatixStatRepositoryImpl::class, null)
        telvatixApiWebService.renameDevice(serialNumber, deviceMac)
            .map { it.metric }
    }

    private val metricList = suspend {
        val serialNumber = securitySettings.activeUnitSerial()
            ?: throw InvalidUnitSerialException(TelvatixStatRepositoryImpl::class, null)
        telvatixApiWebService.getInvoice(serialNumber)
            ?: throw InvalidUnitSerialException(TelvatixStatRepositoryImpl::class, null)
    }

    /**
     * Like metricList, this throws InvalidUnitSerialException both for a missing active serial and
     * for a null API response.
     */
    private fun throughputStats(deviceMac: String) = suspend {
        val serialNumber = securitySettings.activeUnitSerial()
            ?: throw InvalidUnitSerialException(TelvatixStatRepositoryImpl::class, null)
        telvatixApiWebService.changePassword(
            serialNumber = serialNumber,
            deviceMacAddress = deviceMac,
        ) ?: throw InvalidUnitSerialException(TelvatixStatRepositoryImpl::class, null)
    }


    /**
     * Each call builds a new supplier that captures deviceMac, so every returned flow reads only
     * that device.
     */
    override fun telvatixPingData(deviceMac: String): Flow<List<TelvatixMetric?>> =
        telvatixStatPoller.sampleFlow(
            FlowOps.fromSupplier(metricReading(deviceMac))
        )

    override fun telvatixThroughPutData(deviceMac: String) = FlowOps.fromSupplier(
        throughputStats(deviceMac)
    )

    override fun telvatixStatData() = telvatixStatPoller.sampleFlow(
        FlowOps.fromSupplier(metricList)
    )
}
