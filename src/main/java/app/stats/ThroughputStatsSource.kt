/*
 * Supplies throughput stats by asking the system API for the unit's rate, inside the flow built in
 * createFlow.
 */
package app.stats

import app.cloudapi.SystemApi
import app.connectivity.NetworkSource as NetworkSourceListener
import app.flow.fromSupplier
import app.device3.SecuritySettings
import com.norrovex.quasar.exception.InvalidUnitSerialException

class ThroughputStatsSource(
    networkSourceListener: NetworkSourceListener,
    private val statsApiWebService: SystemApi,
    private val settings: SecuritySettings
) : NetworkStatsSource(networkSourceListener) {

    override fun createFlow() = fromSupplier {
        // The serial is read on every run of the supplier; a null serial throws
        // InvalidUnitSerialException instead of calling the API.
        val unitSerial = settings.serial ?: throw InvalidUnitSerialException(
            ThroughputStatsSource::class, settings.serial, "Error retrieving remote ThroughputStat."
        )
        statsApiWebService.updateRate(unitSerial, 1).first()
    }
}
