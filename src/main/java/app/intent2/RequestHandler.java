/*
 * Suspend-style handler that takes a context and a battery status and resumes through the
 * Continuation.
 */
package app.intent2;

import kotlin.coroutines.Continuation;

public interface RequestHandler {
    Object handle(Context context, BatteryStatus batteryStatus, Continuation c);
}
