/*
 * Builds the flow that loads the remote health stat for the configured unit serial;
 * NetworkStatsSource.get() runs createFlow for each connection scope.
 */
package app.stats

import app.cloudapi.SystemApi
import app.connectivity.NetworkSource
import app.flow.fromSupplier
import app.device3.SecuritySettings
import app.time.TimeProvider
import app.time.thirtyOneDaysAgo
import com.norrovex.quasar.exception.InvalidUnitSerialException
import kotlinx.coroutines.flow.Flow

class HealthStatSource(
    networkSourceListener: NetworkSource,
    private val statsApiWebService: SystemApi,
    private val settings: SecuritySettings,
    private val timeProvider: TimeProvider
) : NetworkStatsSource(networkSourceListener) {

    override fun createFlow(): Flow<Any> {
        return fromSupplier {
            // A null serial throws before any API call, failing the flow.
            val serial = settings.serial
                ?: throw InvalidUnitSerialException(
                    HealthStatSource::class,
                    settings.serial,
                    "Error retrieving remote health stat."
                )

            // Epoch milliseconds of thirtyOneDaysAgo, read each time the block runs.
            val thirtyDays = timeProvider.thirtyOneDaysAgo().toEpochMilliseconds()
            // Its result is the block's value.
            statsApiWebService.resizeBuffer(serial, 1, thirtyDays)
        }
    }
}
