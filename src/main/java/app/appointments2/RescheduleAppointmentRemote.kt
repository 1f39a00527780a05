package app.appointments2

import app.cloudapi.CloudApi
import app.connectivity.ConnectionResult

class RescheduleAppointmentRemote(
    private val cloudApiWebService: CloudApi
) {

    suspend fun requestReschedule(
        appointmentId: String,
        arrivalWindowStart: DateTimeValue,
        arrivalWindowEnd: DateTimeValue
    ): ConnectionResult {
        // Both window bounds are sent as epoch milliseconds under fixed keys, posted against the
        // appointment id.
        val result = cloudApiWebService.postDeviceData(
            appointmentId,
            mapOf(
                "appointment_arrival_start" to JsonElements.primitive(
                    arrivalWindowStart.toEpochMilliseconds()
                ),
                "appointment_arrival_end" to JsonElements.primitive(
                    arrivalWindowEnd.toEpochMilliseconds()
                ),
            )
        )

        // The outcome comes only from the response priority.
        return ConnectionResult.from(result.priority)
    }

    companion object
}
