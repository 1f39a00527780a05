package socket

import android.content.Context
import android.content.Intent
import com.norrovex.quasar.web.socket.SocketService

/**
 * Implementation of [LocalSocket] which provides the ability to start and stop a [SocketService].
 * The supplied <code>context</code> and <code>Intent</code> are used to start and stop the service.
 *
 * @constructor Creates an instance of [LocalSocket] which stores a reference to the underlying system [Context].
 *
 * @param appContext The [Context] of the underlying operating system.
 * @property serviceIntent Holds a reference to an intent that enables starting and stopping the socket's
 * service.
 */
class SocketServiceLauncher(appContext: Context) : LocalSocket {
    private val context = appContext
    /**
     * The same intent is used for start and stop, so both target the same SocketService.
     */
    private val serviceIntent = Intent(context, SocketService::class.java)

    /**
     * Instructs the operating system to stop the socket's service.
     */
    override fun disconnect() {
        // Stopping a service that is not running has no effect.
        context.stopService(serviceIntent)
    }

    /**
     * Instructs the operating system to start the socket's service.
     */
    override fun connect() {
        // Starting a service that is already running does not create a second instance; it only
        // delivers the intent again.
        context.startService(serviceIntent)
    }
}
