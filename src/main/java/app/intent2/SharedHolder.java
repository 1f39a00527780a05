package app.intent2;

import kotlin.time.TimeSource;
import kotlinx.datetime.Clock;
import util.time.ClockSource;
import util.time.TimeSourceFactoryKt;

/**
 * The one ClockSource, built when the class is first loaded and then shared by every caller.
 */
public abstract class SharedHolder {
    private static final ClockSource instance;
    public static final ClockSource getInstance() {
        return instance;
    }
    static {
        instance = TimeSourceFactoryKt.ClockSource(TimeSource.Monotonic.INSTANCE, Clock.System.INSTANCE);
    }
}
