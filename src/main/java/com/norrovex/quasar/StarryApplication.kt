/*
 * Application class that builds the Dagger component and, on creation, starts the injected
 * services in a fixed order. Crash reporting and logging come first, then fonts and the image
 * loader, then network observation and the receivers, with AppInitializer last.
 */
package com.norrovex.quasar

import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import appcommon.AppInitializer
import auth.LogoutReceiver
import base.BaseApplication
import app.connectivity.ConnectionController
import app.connectivity.Registrar
import logging.crashlytics.CrashlyticsLogger
import dagger.android.AndroidInjector
import app.di.DaggerAppComponent
import app.flow.AppCoroutineScope
import coil.Coil
import coil.ImageLoader
import javax.inject.Inject
import kotlinx.coroutines.SupervisorJob
import app.logging.Logger
import app.res.IntentActions
import typeface.TypefaceInstaller
import kotlin.coroutines.CoroutineContext

/**
 * The application class for managing global concerns
 */
open class StarryApplication : BaseApplication(), AppCoroutineScope {

    /**
     * This is a getter, so each read creates a new SupervisorJob. Coroutines launched from this
     * scope share no parent job, one failing does not cancel the others, and no dispatcher is set.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob()

    @Inject
    lateinit var crashReportProvider: CrashlyticsLogger

    @Inject
    lateinit var loggingProvider: Logger

    @Inject
    lateinit var fontProvider: TypefaceInstaller

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var networkManager: ConnectionController

    @Inject
    lateinit var localBroadcastManager: LocalBroadcastManager

    @Inject
    lateinit var logoutBroadcastReceiver: LogoutReceiver

    @Inject
    lateinit var internetConnectionDetector: Registrar

    override fun applicationInjector(): AndroidInjector<*> =
        DaggerAppComponent.builder().application(this).build()

    override fun onCreate() {
        // This call must run first, because the lateinit fields below throw
        // UninitializedPropertyAccessException if they are read before being injected.
        super.onCreate()

        // Initialize crash reports and logging first
        crashReportProvider.init()
        loggingProvider.init()

        fontProvider.init()

        Coil.setImageLoader(imageLoader)

        // Start listening to the network
        networkManager.observe()
        // Only local broadcasts whose action equals IntentActions.unauthorizedAction() reach the
        // logout receiver.
        localBroadcastManager.registerReceiver(
            logoutBroadcastReceiver,
            IntentFilter(IntentActions.unauthorizedAction())
        )
        internetConnectionDetector.register()
        AppInitializer.initialize(this)
    }

}
