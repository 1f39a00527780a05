/*
 * Fetches one day of usage summaries for a device MAC address from the system API, using the unit
 * serial from security settings and the day bounds from the time provider. It returns the day's
 * start and end instants together with the summaries.
 */
package devicestats

import com.norrovex.quasar.exception.InvalidUnitSerialException
import app.network.model.DeviceThroughputWrapper
import kotlin.time.DurationUnit
import app.cloudapi.SystemApi
import app.time.TimeProvider
import app.device3.SecuritySettings

class DailyUsageService(
    private val securitySettings: SecuritySettings,
    private val statsApiWebService: SystemApi,
    private val timeProvider: TimeProvider
) {
    /**
     * Throws InvalidUnitSerialException when no unit serial is available; the serial is read again
     * for the exception.
     */
    suspend fun getDailyUsage(macAddress: String): DeviceThroughputWrapper {
        // The serial is read once here and used for the request; a null serial skips the whole
        // block and reaches the throw below.
        securitySettings.serial?.let { serial ->

            val start = timeProvider.startOfToday()
            val end = timeProvider.endOfDay()

            val startTime = start.toEpochMilliseconds()
            val endTime = end.toEpochMilliseconds()
            // The interval is passed to the API as whole minutes, so a one-hour duration becomes
            // 60.
            val duration = timeProvider.oneHour().toInt(DurationUnit.MINUTES).toLong()

            // The wrapper keeps the Instant bounds, while the API receives their epoch-millisecond
            // forms.
            return DeviceThroughputWrapper(
                startTime = start,
                endTime = end,
                summaries = statsApiWebService.createSchedule(
                    serial,
                    macAddress,
                    startTime,
                    endTime,
                    duration
                )
            )
        }
            ?: throw InvalidUnitSerialException(
                DailyUsageService::class,
                securitySettings.serial,
                "Error trying to retrieve Daily Usage for Device with mac = $macAddress."
            )
    }
}
