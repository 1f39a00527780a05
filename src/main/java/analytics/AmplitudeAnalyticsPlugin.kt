package analytics

import android.app.Activity
import android.content.Context
import app.common.SecretObfuscator
import com.norrovex.quasar.StarryApplication
import config.AppInfo
import config.Environment
import javax.inject.Inject
import javax.inject.Singleton
import y5.f_2
import y5.m_2

/**
 * Sends the app's analytics to the injected client; the client is set up once, when this singleton
 * is built.
 */
@Singleton
internal class AmplitudeAnalyticsPlugin @Inject constructor(
    application: StarryApplication,
    context: Context,
    secretObfuscator: SecretObfuscator,
    appInfo: AppInfo,
    private val amplitudeClient: f_2
) : AnalyticsProvider, ScreenTrackingPlugin {

    init {
        // Obfuscated API key for the current environment
        val amplitudeKey = when (appInfo.environment) {
            Environment.Production -> "RVxlYgIVRxkXZVNREgYTGHtdakdWOxAEGTlKSnxfFGs="
            Environment.Staging -> "QFdja1dDRUwZNwAKRlRHEXRWYBMDOkUCGDwaHCkLRWQ="
            Environment.Development -> "QAFmYQcQQxtFNgBYEAwRESJUZkIJPxBWQmlMTy0BS2c="
            else -> error("Unexpected environment")
        }

        amplitudeClient.B(context, secretObfuscator.deobfuscate(amplitudeKey))
        // Called after setup with the key, so the client is configured before it is attached to
        // the application.
        amplitudeClient.s(application)
    }

    override fun setUserId(userId: String?) {
        amplitudeClient.i0(userId)
    }

    override fun setUserProperty(propertyKey: AnalyticsProvider.AnalyticsEvent, value: String?) {
        amplitudeClient.x(m_2().b(propertyKey.key(), value))
    }

    /**
     * Screens are sent as plain events prefixed "Page View: "; the activity is not used.
     */
    override fun trackScreen(activity: Activity?, screenName: String) {
        this.trackEvent("Page View: $screenName")
    }

    override fun clearUserProperty(propertyKey: AnalyticsProvider.AnalyticsEvent) {
        amplitudeClient.x(m_2().d(propertyKey.key()))
    }

    override fun setBooleanProperty(propertyKey: AnalyticsProvider.AnalyticsEvent, value: Boolean) {
        amplitudeClient.x(m_2().c(propertyKey.key(), value))
    }

    override fun trackEvent(eventName: String) {
        amplitudeClient.M(eventName)
    }
}
