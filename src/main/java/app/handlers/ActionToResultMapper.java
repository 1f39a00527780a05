/*
 * Turns an appointment loading result into the next appointment display state. consume casts the
 * incoming Result and hands it to reduce, which returns the new state at once without suspending.
 */
package app.handlers;

import app.appointmentstate.AppointmentLoadState;
import app.appointmentstate.AppointmentsState;
import app.intent2.MessageConsumer;
import app.intent2.Result;
import kotlin.coroutines.Continuation;

import kotlin.NoWhenBranchMatchedException;

public final class ActionToResultMapper implements MessageConsumer<AppointmentLoadState, Result> {
    @Override
    public Object consume(AppointmentLoadState display, Result result, Continuation continuation) {
        // The cast throws ClassCastException if the Result passed in is not an AppointmentsState.
        return reduce(display, (AppointmentsState) result, continuation);
    }

    /**
     * The next state depends only on r. Neither the current state d nor the continuation is read.
     */
    public Object reduce(AppointmentLoadState d, AppointmentsState r, Continuation continuation) {
        AppointmentLoadState next;
        if (r instanceof AppointmentsState.Idle) {
            next = AppointmentLoadState.Unloaded.INSTANCE;
        } else if (r instanceof AppointmentsState.Loaded) {
            next = new AppointmentLoadState.DisplayingLoaded(((AppointmentsState.Loaded) r).getAppointments());
        } else if (r instanceof AppointmentsState.EncounteredError) {
            next = new AppointmentLoadState.ErrorLoading(((AppointmentsState.EncounteredError) r).getMessage());
        } else {
            // Reached when r is null or is an AppointmentsState subtype not matched above.
            throw new NoWhenBranchMatchedException();
        }
        return next;
    }
}
