/*
 * Sends every analytics call to both the Amplitude and Firebase plugins, so callers hold one
 * provider while both back ends get the same user id, properties and events. setOf keeps insertion
 * order, so Amplitude is always called before Firebase.
 */
package analytics

import android.app.Activity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class CompositeAnalyticsPlugin @Inject constructor(
    amplitudeAnalyticsPlugin: AmplitudeAnalyticsPlugin,
    firebaseAnalyticsPlugin: FirebaseAnalyticsPlugin
) : AnalyticsProvider, ScreenTrackingPlugin {

    private var userId: String? = null
    private val plugins: Set<AnalyticsProvider> = setOf(
        amplitudeAnalyticsPlugin,
        firebaseAnalyticsPlugin
    )

    override fun setUserId(userId: String?) {
        this.userId = userId
        // If one plugin throws, forEach stops there and the plugins after it never get the call;
        // the same holds for every fan-out method below.
        plugins.forEach { it.setUserId(userId) }
    }

    override fun setUserProperty(propertyKey: AnalyticsProvider.AnalyticsEvent, value: String?) {
        plugins.forEach {
            it.setUserProperty(propertyKey, value)
        }
    }

    override fun trackScreen(activity: Activity?, screenName: String) {
        // Both current plugins implement ScreenTrackingPlugin and pass this filter, while any
        // added plugin that lacks it would be skipped.
        plugins.filterIsInstance<ScreenTrackingPlugin>()
            .forEach {
                it.trackScreen(activity, screenName)
            }
    }

    override fun clearUserProperty(propertyKey: AnalyticsProvider.AnalyticsEvent) {
        plugins.forEach {
            it.clearUserProperty(propertyKey)
        }
    }

    override fun setBooleanProperty(propertyKey: AnalyticsProvider.AnalyticsEvent, value: Boolean) {
        plugins.forEach {
            it.setBooleanProperty(propertyKey, value)
        }
    }

    override fun trackEvent(eventName: String) {
        plugins.forEach {
            it.trackEvent(eventName)
        }
    }
}
