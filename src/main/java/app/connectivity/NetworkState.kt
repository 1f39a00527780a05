/*
 * Connection state: either Connected with the router address, or Disconnected.
 */
package app.connectivity

sealed class NetworkState {
    data class Connected(val routerIpAddress: String) : NetworkState()

    object Disconnected : NetworkState()
}
