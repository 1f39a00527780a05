/*
 * Declares a start and stop contract and, through FACTORY, exposes a single Factory that turns a
 * start Runnable and a suspend stop callback into a BasicListener.
 */
package app.async;

import app.functions.SuspendFunction1;

public interface Lifecycle {
    Factory FACTORY = Factory.INSTANCE;

    void start();

    void stop();

    final class Factory {
        static final Factory INSTANCE = new Factory();

        // Only builds a callback-backed listener when both callbacks are present.
        public final BasicListener create(Runnable start, SuspendFunction1 stop) {
            if (start == null || stop == null) {
                // If either callback is null, the callbacks are dropped and a BasicListener is
                // built from fixed arguments instead.
                return new BasicListener(null, 1, null);
            }
            return new RunnableListener(start, stop);
        }

        private Factory() {
        }
    }
}
