/*
 * Wraps the post-notifications permission in TokenDefaults and lets any permission name string be
 * checked as granted for a context.
 */
package app.common

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

val TokenDefaults.Companion.postNotificationsPermission: TokenDefaults

    get() =

        TokenDefaults(Manifest.permission.POST_NOTIFICATIONS)

fun String.isGranted(context: Context) =

    ContextCompat.checkSelfPermission(context, this) ==

        PackageManager.PERMISSION_GRANTED
