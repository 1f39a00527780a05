/*
 * Decides whether the app talks to a local socket or a remote endpoint, driven by wifi state, and
 * publishes that choice through getSource(). observe() listens to wifi changes. A disconnect
 * forces REMOTE. A connection first points urlConfig at the router IP, then runs the local check
 * and maps Success to LOCAL and anything else to REMOTE. setMode then stores the mode and connects
 * or disconnects localSocket. Call observe() once and keep the returned Job to stop listening.
 */
package app.connectivity

import app.connect.LocalConnectionChecker
import app.connect.TotemUnitChecker
import app.coroutines.Dispatchers
import app.flow.AppCoroutineScope
import app.flow.doOnError
import app.logging.GlobalLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import socket.LocalSocket
import socket.SocketState

class ConnectionController(
        private val dispatchers: Dispatchers,
        private val appCoroutineScope: AppCoroutineScope,
        private val localSocket: LocalSocket,
        private val urlConfig: UrlConfig,
        private val localConnectionCheck: LocalConnectionChecker,
        private val wifiConnectionListener: ConnectionStateSource,
        private val supportsLocalSocketConnection: TotemUnitChecker
) : NetworkSource {
    private val connectionState = MutableStateFlow(SocketState.DISCONNECTED)
    private val modeState = MutableStateFlow(ConnectionScope.REMOTE)

    private fun disconnect() {
        localSocket.disconnect()
        connectionState.value = SocketState.DISCONNECTED
    }

    /**
     * The mode is published before any socket call, so observers see LOCAL even when isTotem() is
     * false. In that case the socket is neither connected nor disconnected and keeps whatever
     * state it had.
     */
    private fun setMode(mode: ConnectionScope) {
        modeState.value = mode
        if (mode == ConnectionScope.LOCAL && supportsLocalSocketConnection.isTotem()) localSocket.connect()
        else if (mode == ConnectionScope.REMOTE) disconnect()
    }

    override fun getSource(): Flow<ConnectionScope> {
        return modeState.asStateFlow()
    }

    fun useRemote() {
        setMode(ConnectionScope.REMOTE)
    }

    // Drops the local socket after the third failed attempt
    fun onAttempt(attempt: Int) {
        if (attempt >= 3) disconnect()
    }

    fun setConnected() {
        connectionState.value = SocketState.CONNECTED
    }

    fun reset() {
        disconnect()
    }

    /**
     * Each flowOn moves only the operators above it, back to the previous flowOn. So the wifi
     * source runs on the default dispatcher, the Disconnected check on main, the URL update and
     * the local check on default, and setMode plus error handling on main.
     */
    fun observe(): Job {
        return wifiConnectionListener.getSource()
                .flowOn(dispatchers.defaultDispatcher())
                .onEach {
                    if (it == NetworkState.Disconnected) {
                        useRemote()
                    }
                }.flowOn(dispatchers.mainDispatcher())
                .filterIsInstance<NetworkState.Connected>()
                .onEach {
                    // The URL must be set before checkLocalConnection runs, because the check
                    // follows it in the same chain.
                    urlConfig.setUrl(it.routerIpAddress)
                }.map { localConnectionCheck.checkLocalConnection() }
                .map {
                    when (it) {
                        ConnectionResult.Success -> {
                            ConnectionScope.LOCAL
                        }
                        else -> {
                            ConnectionScope.REMOTE
                        }
                    }
                }.flowOn(dispatchers.defaultDispatcher())
                .onEach {
                    setMode(it)
                }
                .doOnError {
                    useRemote()
                }
                .catch {
                    GlobalLogger.onError("Error listening to wifi changes", it)
                }.flowOn(dispatchers.mainDispatcher())
                .launchIn(appCoroutineScope)
    }

    companion object
}
