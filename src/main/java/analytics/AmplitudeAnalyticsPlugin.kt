package analytics

import android.app.Activity
import android.content.Context
import app.common.StringDecoder
import com.norrovex.quasar.StarryApplication
import app.info.AppEnvironment
import app.info.AppInfo
import javax.inject.Inject
import javax.inject.Singleton
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Identify

@Singleton
internal class AmplitudeAnalyticsPlugin @Inject constructor(
    application: StarryApplication,
    context: Context,
    secretObfuscator: StringDecoder,
    appInfo: AppInfo,
    private val amplitudeClient: AmplitudeClient
) : AnalyticsProvider, ScreenTrackingPlugin {

    init {
        // Obfuscated API key for the current environment
        val amplitudeKey = when (appInfo.environment.value) {
            AppEnvironment.getProduction() -> "RVxlYgIVRxkXZVNREgYTGHtdakdWOxAEGTlKSnxfFGs="
            AppEnvironment.getStage() -> "QFdja1dDRUwZNwAKRlRHEXRWYBMDOkUCGDwaHCkLRWQ="
            AppEnvironment.getIntegration() -> "QAFmYQcQQxtFNgBYEAwRESJUZkIJPxBWQmlMTy0BS2c="
            else -> error("Unexpected environment")
        }

        amplitudeClient.initialize(context, secretObfuscator.decode(amplitudeKey))
        amplitudeClient.enableForegroundTracking(application)
    }

    override fun setUserId(userId: String?) {
        amplitudeClient.setUserId(userId)
    }

    override fun setUserProperty(propertyKey: AnalyticsProvider.AnalyticsEvent, value: String?) {
        amplitudeClient.identify(Identify().set(propertyKey.key(), value))
    }

    override fun trackScreen(activity: Activity?, screenName: String) {
        // The activity is ignored, so a screen named Home is logged only as the event "Page View:
        // Home".
        this.trackEvent("Page View: $screenName")
    }

    override fun clearUserProperty(propertyKey: AnalyticsProvider.AnalyticsEvent) {
        amplitudeClient.identify(Identify().unset(propertyKey.key()))
    }

    override fun setBooleanProperty(propertyKey: AnalyticsProvider.AnalyticsEvent, value: Boolean) {
        amplitudeClient.identify(Identify().set(propertyKey.key(), value))
    }

    override fun trackEvent(eventName: String) {
        amplitudeClient.logEvent(eventName)
    }
}
