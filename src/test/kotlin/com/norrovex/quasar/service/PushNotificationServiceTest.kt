package com.norrovex.quasar.service

import android.Manifest
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Intent
import com.norrovex.quasar.ui.activity.LauncherActivity
import com.norrovex.quasar.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.awaitMain
import testing.startCloud
import testing.stopCloud
import testing.storeSession

/** J49: a push token Firebase hands the service is registered at the cloud, and a message shows in the app's channel. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationServiceTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aNewTokenIsRegisteredAndAMessageShowsInTheChannel() {
        val cloud = startCloud()
        try {
            storeSession(app, cloud)
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            val service = Robolectric.buildService(PushNotificationService::class.java).create().get()
            service.onNewToken("fcm-token-1")
            val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
            var next: Intent? = null
            awaitMain { next = shadowOf(launcher).nextStartedActivity; next != null }
            Robolectric.buildActivity(MainActivity::class.java, next).setup()
            awaitMain { cloud.pushRegistrations().toString().contains("fcm-token-1") }

            // The app in the background: the messaging library shows a notification message itself.
            shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(
                ActivityManager.RunningAppProcessInfo(app.packageName, android.os.Process.myPid(), null)
                    .apply { importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED }))
            service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("google.message_id", "message-1").putExtra("gcm.n.e", "1")
                .putExtra("gcm.n.title", "Outage").putExtra("gcm.n.body", "Your internet is back"))
            val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
            assertEquals("com.norrovex.management.notification.channel.default", notification.channelId)
            assertEquals("Notifications", app.getSystemService(NotificationManager::class.java)
                .getNotificationChannel(notification.channelId).name)
            assertEquals("Your internet is back", notification.extras.getString("android.text"))
        } finally {
            stopCloud(cloud)
        }
    }
}
