/*
 * Navigator with start and stop hooks that sets a date-time value with a callback.
 */
package app.intent;

import app.datetime.DateTimeValue;
import app.functions.SuspendFunction1;

public interface Navigator8 extends NavigationHandler, ScreenLifecycle {
    void setDateTime(DateTimeValue value, SuspendFunction1 callback);
}
