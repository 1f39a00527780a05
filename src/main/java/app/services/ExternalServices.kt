/*
 * Companion functions hand out external clients. Amplitude, Zendesk and Support come from their
 * shared instances. CredentialManager and Firebase Analytics are obtained from a Context.
 */
package app.services

import android.content.Context
import app.logging.GlobalLogger
import app.logging.Logger
import app.logging2.CrashReportLogger
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.credentials.CredentialManager
import zendesk.core.Zendesk
import zendesk.support.Support

/**
 * Provides instances of external service clients such as Firebase Analytics and Zendesk.
 */
sealed class ExternalServices {

    companion object ExternalServicesFactory {
        fun provideDefaultInstance(): com.amplitude.api.AmplitudeClient {
            return com.amplitude.api.Amplitude.getInstance()
        }

        fun provideLoggerClient(context: Context): CredentialManager =
            CredentialManager.create(context)


        fun provideFirebaseAnalytics(appContext: Context): FirebaseAnalytics {
            return FirebaseAnalytics.getInstance(appContext)
        }

        /**
         * Installs the plugin as the GlobalLogger delegate before returning it, so calling this
         * also redirects global logging; the same object comes back typed as Logger.
         */
        fun provideLogTree(loggingPlugin: CrashReportLogger): app.logging.Logger {
            GlobalLogger.setDelegate(loggingPlugin)
            return loggingPlugin
        }


        fun provideZendesk(): Zendesk {
            return Zendesk.INSTANCE
        }

        fun provideZendeskSupport(): Support {
            return Support.INSTANCE
        }
    }
}
