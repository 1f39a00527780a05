/*
 * Failure listener that cancels the captured Job with a CancellationException carrying the
 * failure's message; invoke adapts onFailure into a function returning Unit.
 */
package app.lifecycle;

import app.core.Unit;

import java.util.concurrent.CancellationException;

import app.coroutines.Job;

import app.functions.SuspendFunction1;

public final class CancellationHandler implements SuspendFunction1 {
    final Job channel;

    public CancellationHandler(Job channel) {
        this.channel = channel;
    }

    public final void onFailure(Throwable cause) {
        if (cause == null) return;
        String message = cause.getMessage();
        // Only the message is kept, not the Throwable as cause.
        CancellationException ex = new CancellationException(message);
        channel.cancel(ex);
    }

    @Override
    public Object invoke(Object throwable) {
        onFailure((Throwable) throwable);
        return Unit.INSTANCE;
    }
}
