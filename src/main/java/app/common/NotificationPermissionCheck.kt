package app.common

import android.content.Context
import android.content.pm.PackageManager

/**
 * True when the app's manifest declares POST_NOTIFICATIONS: only a declared permission can be
 * asked for, an undeclared one is refused without a dialog.
 */
fun canRequestNotificationPermission(context: Context): Boolean =
    context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
        .requestedPermissions?.contains(TokenDefaults.postNotificationsPermission.value) == true
