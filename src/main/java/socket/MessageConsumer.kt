/*
 * Callback that takes one SocketMessage per call and returns nothing.
 */
package socket

import app.socket.SocketMessage

/**
 * Takes each message the socket reads.
 */
interface MessageConsumer {
    fun onMessage(socketMessage: SocketMessage)
}
