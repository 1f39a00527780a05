/*
 * Maps analytics calls onto FirebaseAnalytics and reshapes names to fit within set lengths before
 * sending them. In property keys, colons, spaces, dots, commas and hyphens become underscores, and
 * the result is cut to 24 characters. Screen names are cut to 36 characters. Boolean properties
 * are sent as the strings "true" or "false", and clearing a property sets it to null.
 */
package analytics

import android.app.Activity
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class FirebaseAnalyticsPlugin @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics
) : AnalyticsProvider, ScreenTrackingPlugin {

    private var userId: String? = null

    override fun setUserId(userId: String?) {
        this.userId = userId
        firebaseAnalytics.setUserId(userId)
    }

    override fun setUserProperty(propertyKey: AnalyticsProvider.AnalyticsEvent, value: String?) {
        firebaseAnalytics.setUserProperty(resolveParamName(propertyKey), value)
    }

    override fun trackScreen(activity: Activity?, screenName: String) {
        if (activity != null) {
            // The current screen is set only when an activity is supplied, but the event below is
            // logged either way.
            firebaseAnalytics.setCurrentScreen(activity, resolveScreenName(screenName), null)
        }

        trackEvent(resolveEventName(screenName))
    }

    override fun clearUserProperty(propertyKey: AnalyticsProvider.AnalyticsEvent) {
        firebaseAnalytics.setUserProperty(resolveParamName(propertyKey), null)
    }

    override fun setBooleanProperty(propertyKey: AnalyticsProvider.AnalyticsEvent, value: Boolean) {
        firebaseAnalytics.setUserProperty(resolveParamName(propertyKey), value.toString())
    }

    override fun trackEvent(eventName: String) {
        firebaseAnalytics.logEvent(eventName, null)
    }

    /**
     * Replacement happens before truncation, so the key "Plan Type: Pro" becomes "Plan_Type__Pro"
     * and the result never exceeds 24 characters.
     */
    private fun resolveParamName(propertyKey: AnalyticsProvider.AnalyticsEvent): String {
        return propertyKey.key()
            .replace(INVALID_NAME_CHARS, "_")
            .take(FIREBASE_MAX_PARAM_LENGTH)
    }

    private fun resolveScreenName(screenName: String): String {
        return screenName.take(FIREBASE_MAX_SCREEN_NAME_LENGTH)
    }

    /**
     * The name is truncated before replacement, so "Settings - Notifications" (24 characters)
     * keeps its length and becomes "Settings___Notifications".
     */
    private fun resolveEventName(screenName: String): String {
        val safeScreenName = resolveScreenName(screenName)
        return safeScreenName.replace(INVALID_NAME_CHARS, "_")
    }

    companion object {
        private const val FIREBASE_MAX_PARAM_LENGTH = 24
        private const val FIREBASE_MAX_SCREEN_NAME_LENGTH = 36

        // Characters replaced by underscores in names sent to Firebase
        private val INVALID_NAME_CHARS = Regex("[: .,-]")
    }
}
