package app.router

import app.flow.emitLastItem
import app.network.model.IpAuthHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TomahawkRemoteSettingsFlowProvider(
    private val getTomahawkRemoteSettings: TomahawkSettingsSource,
) {

    fun remoteSettingsFlow(): Flow<IpAuthHolder?> {
        // Each emitted settings value becomes a credential holder whose base URL is built from the
        // connection host.
        return getTomahawkRemoteSettings.settingsFlow().map { settings ->
            val connection = settings.connection
            IpAuthHolder(
                "http://${connection.host}/",
                connection.username,
                connection.password,
            )
        }.emitLastItem()
    }
}
