/*
 * Hands Android system services and the app logger to Dagger. No provider is scoped, so each
 * injection looks the service up again.
 */
package app.di2

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.logging.Logger
import app.logging.LoggerProvider
import dagger.Provides

/**
 * Provides system service dependencies
 */
@dagger.Module
class SystemServiceProvider {
    @Provides
    fun provideConnectivityManager(context: Context): ConnectivityManager {
        // The unchecked cast throws if getSystemService returns null.
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    @Provides
    fun provideAppStateStore(context: Context): LocalBroadcastManager {
        return LocalBroadcastManager.getInstance(context)
    }

    @Provides
    fun provideLogger(): Logger {
        return LoggerProvider.getLogger()
    }

    @Provides
    fun provideWifiManager(context: Context): WifiManager {
        // Looked up on the application context, so the WifiManager is not tied to a shorter-lived
        // Activity context.
        return context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }
}
