/*
 * Sends a reschedule request for one appointment through the cloud API. It then reduces the reply
 * to a ConnectionResult chosen from the reply's status code.
 */
package app.appointments2

import app.cloudapi.CloudApi
import app.connectivity.ConnectionResult
import kotlinx.datetime.Instant as DateTimeValue
import kotlinx.serialization.json.JsonPrimitive

class RescheduleAppointmentRemote(
    private val cloudApiWebService: CloudApi
) {

    suspend fun requestReschedule(
        appointmentId: String,
        arrivalWindowStart: DateTimeValue,
        arrivalWindowEnd: DateTimeValue
    ): ConnectionResult {
        // Only the two window bounds are sent, as epoch milliseconds under
        // appointment_arrival_start and appointment_arrival_end.
        val result = cloudApiWebService.updateAppointment(
            appointmentId,
            mapOf(
                "appointment_arrival_start" to JsonPrimitive(
                    arrivalWindowStart.toEpochMilliseconds()
                ),
                "appointment_arrival_end" to JsonPrimitive(
                    arrivalWindowEnd.toEpochMilliseconds()
                ),
            )
        )

        return ConnectionResult.fromPriority(result.statusCode)
    }

    companion object
}
