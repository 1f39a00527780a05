/*
 * Adapts a CancellableContinuation into a Unit-returning function: every invoke cancels the
 * continuation, whatever Throwable, including null, is passed.
 */
package app.lifecycle;

import app.core.Unit;

import app.coroutines.CancellableContinuation;

import app.functions.SuspendFunction1;

public final class JobCancelHandler implements SuspendFunction1 {
    final CancellableContinuation job;

    public JobCancelHandler(CancellableContinuation job) {
        this.job = job;
    }

    public final void onCancelled(Throwable cause) {
        // The cause is ignored; cancel is called without it.
        job.cancel();
    }

    @Override
    public Object invoke(Object throwable) {
        onCancelled((Throwable) throwable);
        return Unit.INSTANCE;
    }
}
