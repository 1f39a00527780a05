package app.handlers;

import app.appointmentstate.DevicesResult;
import app.appointmentstate.DevicesView;
import app.intent2.Display;
import app.intent2.Mapper;
import app.intent2.Result;
import coroutines.Continuation;

import kotlin.NoWhenBranchMatchedException;

/**
 * Reduces a DevicesResult into the next DevicesView. The previous view is ignored; the result
 * alone decides the new view.
 */
public final class EventToStateMapper implements Mapper {
    @Override
    public Object map(Display display, Result result, Continuation continuation) {
        // The casts throw ClassCastException if the display or result is of another type.
        return reduce((DevicesView) display, (DevicesResult) result, continuation);
    }

    public Object reduce(DevicesView d, DevicesResult r, Continuation continuation) {
        DevicesView next;
        if (r instanceof DevicesResult.DevicesLoading) {
            next = new DevicesView.LoadingDevices(((DevicesResult.DevicesLoading) r).getDevices());
        } else if (r instanceof DevicesResult.DevicesLoaded) {
            // The trailing 2 and null look like a default-argument mask, leaving the message
            // parameter at its default rather than setting it to this null.
            next = new DevicesView.DisplayingDevices(((DevicesResult.DevicesLoaded) r).getDevices(), null, 2, null);
        } else if (r instanceof DevicesResult.DevicesFailed) {
            DevicesResult.DevicesFailed devicesFailed;
            // A failure still shows the devices carried by the result, together with the error
            // message, instead of switching to an empty view.
            next = new DevicesView.DisplayingDevices((devicesFailed = (DevicesResult.DevicesFailed) r).getDevices(), devicesFailed.getMessage());
        } else {
            // Any unlisted DevicesResult subtype throws, so new subtypes need a branch here.
            throw new NoWhenBranchMatchedException();
        }
        return next;
    }
}
