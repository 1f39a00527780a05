package app.stats

import app.cloudapi.SystemApi
import app.connectivity.NetworkSource
import app.flow.FlowOps
import app.device3.SecuritySettings
import app.device3.SpeedtestSettings
import app.statsemitter.SpeedtestStatsSource
import app.time.TimeProvider
import app.time.startOfPreviousDay
import com.norrovex.quasar.api.model.stats.SpeedtestStat
import com.norrovex.quasar.exception.InvalidUnitSerialException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * A [NetworkStatsSource] of [SpeedtestStat] values, each of which is also kept in [speedtestSettings].
 *
 * @property statsApiWebService the service that loads the stats data from the cloud.
 * @property settings provides the serial of the unit.
 * @property timeProvider a [TimeProvider] which provides the current time.
 * @property speedtestSettings [SpeedtestSettings] keeps each received stat; a kept stat is emitted first.
 */
class SpeedtestStatSource(
    networkSourceListener: NetworkSource,
    private val statsApiWebService: SystemApi,
    private val settings: SecuritySettings,
    private val timeProvider: TimeProvider,
    private val speedtestSettings: SpeedtestSettings
) : NetworkStatsSource(networkSourceListener), SpeedtestStatsSource {

    /**
     * Every received stat is cast to SpeedtestStat and cached, so a non-SpeedtestStat value throws
     * here.
     */
    override fun get(): Flow<Any> {
        return if (SpeedtestSettings.SpeedtestStateUtil.hasResult(speedtestSettings)) {
            // A cached stat is emitted before any network value, so collectors see data at once.
            FlowOps.startWith(
                super.get().onEach {
                    speedtestSettings.setStat(it as SpeedtestStat)
                },
                speedtestSettings.stat
            )
        } else {
            super.get().onEach {
                speedtestSettings.setStat(it as SpeedtestStat)
            }
        }
    }

    override fun createFlow(): Flow<Any> {
        // Evaluated lazily per collection, so yesterday and today reflect the subscribe time.
        return FlowOps.fromSupplier {
            // Without a serial the flow fails instead of querying the cloud.
            val serial = settings.serial
                ?: throw InvalidUnitSerialException(
                    SpeedtestStatSource::class,
                    settings.serial,
                    "Error retrieving remote SpeedtestStat."
                )

            // The window spans from the start of the previous day up to now.
            val yesterday = timeProvider.startOfPreviousDay().toEpochMilliseconds()
            val today = timeProvider.now().toEpochMilliseconds()

            // Requests events for this serial in the window; the last argument is 1.
            val list = statsApiWebService
                .queryEvents(serial, yesterday, today, 1)

            list.first()
        }
    }
}
