package app.intent2;

import util.time.TimeSource;
import util.time.TimeSourceFactory;

/**
 * The one TimeSource, built when the class is first loaded and then shared by every caller.
 */
public abstract class SharedHolder {
    private static final TimeSource instance;
    public static final TimeSource getInstance() {
        return instance;
    }
    static {
        instance = TimeSourceFactory.create(null, null, 3, null);
    }
}
