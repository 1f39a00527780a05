package devicestats

import com.norrovex.quasar.exception.InvalidUnitSerialException
import app.network.model.DeviceThroughputWrapper
import kotlin.time.DurationUnit
import app.cloudapi.SystemApi
import app.time.TimeProvider
import yd.SecuritySettings

class DailyUsageService(
    private val securitySettings: SecuritySettings,
    private val statsApiWebService: SystemApi,
    private val timeProvider: TimeProvider
) {
    /**
     * Throws InvalidUnitSerialException when no token is available; the token is read again for
     * the exception.
     */
    suspend fun getDailyUsage(macAddress: String): DeviceThroughputWrapper {
        securitySettings.token()?.let { token ->

            val start = timeProvider.startTime()
            val end = timeProvider.endTime()

            val startTime = start.epochMillis()
            val endTime = end.epochMillis()
            // Duration is truncated to whole minutes before sending, e.g. 90.5 minutes becomes 90.
            val duration = timeProvider.duration().toInt(DurationUnit.MINUTES).toLong()

            // Keeps the start and end objects alongside the response, while the request uses their
            // epoch milliseconds.
            return DeviceThroughputWrapper(
                startTime = start,
                endTime = end,
                throughputResponse = statsApiWebService.createSchedule(
                    token = token,
                    macAddress = macAddress,
                    startTime = startTime,
                    endTime = endTime,
                    duration = duration
                )
            )
        }
            ?: throw InvalidUnitSerialException(
                DailyUsageService::class,
                securitySettings.token(),
                "Error trying to retrieve Daily Usage for Device with mac = $macAddress."
            )
    }
}
