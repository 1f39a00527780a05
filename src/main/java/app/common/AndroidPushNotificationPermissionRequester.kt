/*
 * Requests the post-notifications runtime permission as a suspend call that returns a
 * PermissionResult. request() holds a mutex for the whole check and dialog, so concurrent callers
 * run one after another. It tries the cheap checks first (older platform, whether a request is
 * possible, already granted, rationale needed) and launches the system dialog only if none of them
 * settles the result. The dialog result comes back through the launcher's lambda. That lambda
 * forwards it to the callback field that requestPermission set, and the callback resumes the
 * suspended coroutine.
 */
package app.common

import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import com.norrovex.quasar.ui.activity.MainActivity
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The launcher is registered while the object is constructed. AndroidX accepts that only before
 * the activity reaches STARTED, so this object must be created early in the activity's setup.
 */
internal class AndroidPushNotificationPermissionRequester(
    private val activity: MainActivity
) : PermissionRequester {
    // Ensure only one request at a time
    private val mutex = Mutex()

    // Launcher registered in init
    private val requestPermissionLauncher = activity.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted -> callback?.onResult(granted) }
    /**
     * Set only while a dialog is pending; while it is null, a result from the launcher is dropped.
     */
    private var callback: PermissionResultCallback? = null

    override suspend fun request(): PermissionResult {
        // The lock stays held while requestPermission is suspended, so a second call waits for the
        // first dialog's answer.
        return mutex.withLock {
            when {
                // Below Android 13 the runtime notification permission does not exist, so the
                // result follows whether notifications are enabled for the app.
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                -> if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                    PermissionResult.Granted
                } else {
                    PermissionResult.Denied(false)
                }

                !canRequestNotificationPermission(activity) ->
                    PermissionResult.Denied(false)

                hasPermission() -> PermissionResult.Granted
                // Checked after the grant, so a granted permission never reports a rationale; when
                // this is true no dialog is shown and the caller gets Denied with the flag set.
                shouldShowRationale() -> PermissionResult.Denied(shouldRationale = true)
                else -> requestPermission()
            }
        }
    }

    private fun hasPermission(): Boolean =
        TokenDefaults.postNotificationsPermission.value.isGranted(activity)

    private fun shouldShowRationale(): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, TokenDefaults.postNotificationsPermission.value)

    private suspend fun requestPermission(): PermissionResult =
        suspendCoroutine { cont ->
            callback = object : PermissionResultCallback {
                override fun onResult(granted: Boolean) {
                    val result = if (granted) {
                        PermissionResult.Granted
                    } else {
                        PermissionResult.Denied(shouldRationale = shouldShowRationale())
                    }
                    // Cleared before resuming so that a stray late result cannot resume the
                    // coroutine a second time.
                    callback = null
                    cont.resume(result)
                }
            }
            requestPermissionLauncher.launch(TokenDefaults.postNotificationsPermission.value)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AndroidPushNotificationPermissionRequester) {
            return false
        }
        if (activity != other.activity) {
            return false
        }
        if (mutex != other.mutex) {
            return false
        }
        if (requestPermissionLauncher != other.requestPermissionLauncher) {
            return false
        }
        return callback == other.callback
    }

    override fun hashCode(): Int {
        var result = activity.hashCode()
        result = 31 * result + mutex.hashCode()
        result = 31 * result + requestPermissionLauncher.hashCode()
        result = 31 * result + (callback?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "AndroidPushNotificationPermissionRequester(activity=$activity, mutex=$mutex" +
            ", requestPermissionLauncher=$requestPermissionLauncher, callback=$callback)"

    private fun interface PermissionResultCallback {
        fun onResult(granted: Boolean)
    }
}
