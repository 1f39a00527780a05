package app.router

import kotlinx.coroutines.flow.conflate as emitLastItem
import app.network.model.IpAuthHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import com.norrovex.quasar.api.model.cloud.usersite.TomahawkRemoteSettings

class TomahawkRemoteSettingsFlowProvider internal constructor(
    private val getTomahawkRemoteSettings: TomahawkSettingsSource,
) {

    fun remoteSettingsFlow(): Flow<IpAuthHolder?> {
        // Each emitted settings value becomes a credential holder with the station's LAN address;
        // callers build the URL from it through UrlConfig.
        return getTomahawkRemoteSettings.settingsFlow().filterIsInstance<TomahawkRemoteSettings>().map { settings ->
            val connection = settings.starry
            IpAuthHolder(
                connection.lanIp,
                connection.adminUsername,
                connection.adminPass,
            )
        }.emitLastItem()
    }
}
