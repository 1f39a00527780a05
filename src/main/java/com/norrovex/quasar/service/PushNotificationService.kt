/*
 * Each token change runs through onNewToken: the flag is cleared on the calling thread, and the
 * token is stored asynchronously in the app-wide coroutine scope.
 */
package com.norrovex.quasar.service

import app.common.AndroidPushNotificationTokenProvider
import app.common.Token
import app.flow.AppCoroutineScope
import app.settings.Settings
import com.google.firebase.messaging.FirebaseMessagingService
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Receives the Firebase messaging events (manifest action MESSAGING_EVENT). Incoming messages have
 * no handling of their own; a new token is kept by the shared [AndroidPushNotificationTokenProvider]
 * and the registration flag is cleared, so [app.push.PushRegistrar] sends it on its next run.
 */
class PushNotificationService : FirebaseMessagingService() {

    @Inject
    lateinit var tokenProvider: AndroidPushNotificationTokenProvider

    @Inject
    lateinit var settings: Settings

    @Inject
    lateinit var appScope: AppCoroutineScope

    override fun onCreate() {
        // Injection comes before super.onCreate, so the three lateinit fields are set before any
        // callback can read them.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onNewToken(token: String) {
        settings.pushRegistered = false
        // storeToken runs in appScope rather than in a scope tied to this service.
        appScope.launch { tokenProvider.storeToken(Token(token)) }
    }
}
