/*
 * Three one-way reports; only sendAttempt carries data, an Int count.
 */
package socket

/**
 * What the socket thread reports about its connection.
 */
interface Intent2 {
    fun sendConnect()
    fun sendDisconnect()
    fun sendAttempt(attemptCount: Int)
}
