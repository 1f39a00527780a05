/*
 * Turns a reschedule request into a flow of appointment states. fromSupplier wraps the remote call
 * as a flow, and SlotSelectionFlow maps each ConnectionResult that flow yields to a state carrying
 * the selected slot.
 */
package app.appointments2

import app.connectivity.ConnectionResult
import app.flow.fromSupplier
import app.pairing.AppointmentState
import app.pairing.ErrorState as AppointmentStateFailure
import app.pairing.SingleSlotState as AppointmentStateGone
import app.pairing.SingleState as AppointmentStateSuccess
import com.norrovex.quasar.api.model.cloud.AvailableAppointmentTimes.AvailableAppointmentSlot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RescheduleUseCase(
    private val rescheduleAppointment: RescheduleAppointmentRemote,
) {
    fun observeReschedule(
        appointmentId: String,
        timeSlot: AvailableAppointmentSlot,
    ): Flow<AppointmentState> {
        return SlotSelectionFlow(
            fromSupplier {
                rescheduleAppointment.requestReschedule(
                    appointmentId,
                    timeSlot.arrivalWindowStart,
                    timeSlot.arrivalWindowEnd,
                )
            },
            timeSlot,
        )
    }

    private class SlotSelectionFlow(
        private val upstream: Flow<ConnectionResult>,
        private val timeSlot: AvailableAppointmentSlot,
    ) : Flow<AppointmentState> {
        override suspend fun collect(collector: FlowCollector<AppointmentState>) {
            // Collecting this flow collects the upstream through a translating collector, so each
            // upstream result produces exactly one downstream state.
            upstream.collect(ResultMappingCollector(collector, timeSlot))
        }

        private class ResultMappingCollector(
            private val downstream: FlowCollector<AppointmentState>,
            private val timeSlot: AvailableAppointmentSlot,
        ) : FlowCollector<ConnectionResult> {
            override suspend fun emit(value: ConnectionResult) {
                // Success and Gone each get their own state. Every other result becomes the
                // failure state, whatever its kind. All three states keep the same slot, so the
                // caller always knows which time was attempted.
                val state = when (value) {
                    ConnectionResult.Success -> AppointmentStateSuccess(timeSlot)
                    ConnectionResult.Gone -> AppointmentStateGone(timeSlot)
                    else -> AppointmentStateFailure(timeSlot)
                }

                downstream.emit(state)
            }
        }
    }
}
