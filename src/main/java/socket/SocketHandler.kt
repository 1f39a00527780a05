package socket

import android.os.Handler
import android.os.Message
import app.connectivity.ConnectionController
import app.logging.GlobalLogger
import java.lang.ref.WeakReference

/**
 * Updates the supplied [ConnectionController] when triggered by a message from the SocketThread. Use the [Intent2]
 * methods to trigger calls to the appropriate [ConnectionController] methods on this handler's thread.
 */
internal class SocketHandler(networkManager: ConnectionController) : Handler(), Intent2 {
    companion object {
        private const val MSG_ID_CONNECTED = 0
        private const val MSG_ID_DISCONNECTED = 1
        private const val MSG_ID_ATTEMPT = 2
    }

    /**
     * A weak reference, so the handler does not keep the controller alive; once it is collected,
     * messages are silently dropped.
     */
    private val networkRef = WeakReference(networkManager)
    override fun sendConnect() {
        sendMessage(obtainMessage(MSG_ID_CONNECTED))
    }

    override fun sendDisconnect() {
        sendMessage(obtainMessage(MSG_ID_DISCONNECTED))
    }

    override fun sendAttempt(attemptCount: Int) {
        // The count travels in arg1; arg2 is unused.
        sendMessage(obtainMessage(MSG_ID_ATTEMPT, attemptCount, 0))
    }

    /**
     * Runs on the thread whose Looper built this handler, so the controller calls happen there and
     * not on the socket thread.
     */
    override fun handleMessage(msg: Message) {
        networkRef.get().let {
            // getting the ConnectionController
            when (msg.what) {
                MSG_ID_CONNECTED -> it?.setConnected()
                MSG_ID_DISCONNECTED -> it?.reset()
                MSG_ID_ATTEMPT -> it?.onAttempt(msg.arg1)
                else -> GlobalLogger.shared.warn("Unknown message sent to socket service")
            }
        }
    }
}
