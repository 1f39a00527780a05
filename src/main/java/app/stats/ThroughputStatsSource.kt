package app.stats

import app.cloudapi.SystemApi
import app.connectivity.NetworkSourceListener
import app.flow.fromSupplier
import app.settings.SecuritySettings
import com.norrovex.quasar.exception.InvalidUnitSerialException
import ji.i0

class ThroughputStatsSource(
    networkSourceListener: NetworkSourceListener,
    private val statsApiWebService: SystemApi,
    private val settings: SecuritySettings
) : AbstractNetworkStatsSource(networkSourceListener) {

    override fun createFlow() = fromSupplier {
        // Without a unit serial no rate can be requested, so a missing serial fails the supplier
        // with an exception rather than calling the service.
        val unitSerial = settings.unitSerial ?: throw InvalidUnitSerialException(
            ThroughputStatsSource::class, settings.unitSerial, "Error retrieving remote ThroughputStat."
        )
        statsApiWebService.updateRate(unitSerial, 1).i0()
    }
}
