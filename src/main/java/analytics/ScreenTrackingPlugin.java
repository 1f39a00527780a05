package analytics;

import android.app.Activity;

public interface ScreenTrackingPlugin {
    /**
     * Takes an Activity rather than a plain Context to open the link from.
     */
    void openLink(Activity activity, String link);
}
