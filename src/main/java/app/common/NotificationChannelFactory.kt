/*
 * Builds the app's default notification channel from a fixed id, a localized name read from
 * resources and default importance. The channel is only constructed here, so registering it is
 * left to the caller.
 */
package app.common

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import app.res.StringRes

object NotificationChannelFactory {

    private fun getDefaultChannelName(context: Context) =
        context.resources.getString(StringRes.default_notification_channel_name)

    fun createDefaultChannel(context: Context): NotificationChannel =
        NotificationChannel(
            "com.norrovex.management.notification.channel.default",
            getDefaultChannelName(context),
            NotificationManager.IMPORTANCE_DEFAULT,
        )
}
