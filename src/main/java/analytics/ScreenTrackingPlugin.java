package analytics;

import android.app.Activity;

public interface ScreenTrackingPlugin {
    /**
     * Takes the Activity the screen is shown in; it may be null.
     */
    void trackScreen(Activity activity, String screenName);
}
