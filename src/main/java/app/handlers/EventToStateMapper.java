/*
 * Turns a device loading result into the next devices view. consume casts the Result and passes it
 * to reduce, which builds the view from the result alone and returns it directly.
 */
package app.handlers;

import app.appointmentstate.DevicesResult;
import app.appointmentstate.DevicesView;
import app.intent2.MessageConsumer;
import app.intent2.Result;
import kotlin.coroutines.Continuation;

import kotlin.NoWhenBranchMatchedException;

public final class EventToStateMapper implements MessageConsumer<DevicesView, Result> {
    @Override
    public Object consume(DevicesView display, Result result, Continuation continuation) {
        // Throws ClassCastException for any Result that is not a DevicesResult.
        return reduce(display, (DevicesResult) result, continuation);
    }

    public Object reduce(DevicesView d, DevicesResult r, Continuation continuation) {
        DevicesView next;
        if (r instanceof DevicesResult.StartedLoading) {
            // The loading view carries the result's device list, so devices already known stay
            // visible while loading.
            next = new DevicesView.Loading(((DevicesResult.StartedLoading) r).getDevices());
        } else if (r instanceof DevicesResult.Loaded) {
            // No error message: the message parameter keeps its default, null.
            next = new DevicesView.DisplayingDevices(((DevicesResult.Loaded) r).getDevices(), null);
        } else if (r instanceof DevicesResult.EncounteredError) {
            // An error also ends in DisplayingDevices, so the failed result's device list is still
            // shown, now with its message.
            DevicesResult.EncounteredError devicesFailed;
            next = new DevicesView.DisplayingDevices((devicesFailed = (DevicesResult.EncounteredError) r).getDevices(), devicesFailed.getMessage());
        } else {
            // Reached for a null r or an unmatched DevicesResult subtype.
            throw new NoWhenBranchMatchedException();
        }
        return next;
    }
}
