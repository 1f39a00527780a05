/*
 * Sends screen views only to providers that also implement ScreenTrackingPlugin, and does nothing
 * for the others.
 */
package analytics

import android.app.Activity

internal fun AnalyticsProvider.trackScreen(activity: Activity?, screenName: String) {
    if (this is ScreenTrackingPlugin) {
        trackScreen(activity, screenName)
    }
}
