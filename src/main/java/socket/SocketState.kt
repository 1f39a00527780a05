/*
 * Only two states; there is no intermediate connecting state here.
 */
package socket

/**
 * Whether the local socket is authenticated and reading.
 */
enum class SocketState {
    CONNECTED,
    DISCONNECTED
}
