/*
 * Looks up the platform's NotificationManager and registers the channel that the factory builds.
 * Nothing is kept, so each call registers the channel again.
 */
package appcommon

import android.app.NotificationManager
import android.content.Context
import app.common.NotificationChannelFactory

/**
 * The last step of the app's start, run once the Application has set up its services: it
 * registers the default notification channel, which the manifest names as the one push
 * messages are shown in.
 */
object AppInitializer {
    fun initialize(context: Context) {
        context.getSystemService(NotificationManager::class.java)
            .createNotificationChannel(NotificationChannelFactory.createDefaultChannel(context))
    }
}
