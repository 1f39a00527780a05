/*
 * Two argumentless calls that return nothing, so neither reports success.
 */
package socket

/**
 * The station's local socket: connected while the app talks to the network it is on.
 */
interface LocalSocket {
    fun connect()
    fun disconnect()
}
