/*
 * Observes the Tomahawk router's locally served usersite and switches target whenever the remote
 * settings supply a new address or credentials. Each non-null TomahawkIpAuth yields a settings URL
 * built from its ip and an encoded username and password pair. That key is then observed through
 * the key-value API, keeping only TomahawkLocalUsersite values.
 */
package tomahawk.router

import app.api.service.KeyValueApi
import app.network.model.IpAuthHolder as TomahawkIpAuth
import app.connectivity.StringTransformer
import app.connectivity.UrlConfig
import kotlinx.coroutines.flow.conflate as emitLastItem
import app.flow.onErrorAction
import app.logging.GlobalLogger
import app.router.TomahawkRemoteSettingsFlowProvider
import kotlinx.coroutines.flow.Flow
import com.norrovex.quasar.api.model.cloud.usersite.TomahawkLocalUsersite as UsersiteWrapper
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

class LocalUsersiteUseCase(
    private val tomahawkLocalUsersiteRepository: KeyValueApi,
    private val getTomahawkIpAuth: TomahawkRemoteSettingsFlowProvider,
    private val urlConfig: UrlConfig,
    private val authEncoder: StringTransformer
) {
    /**
     * This is a getter, so every read builds and returns a new flow chain.
     */
    val localUsersite: Flow<UsersiteWrapper>
        get() {
            // conflate lets a slow consumer skip straight to the newest credentials. flatMapLatest
            // cancels the observation of the previous URL as soon as new ones arrive. Errors go to
            // onErrorAction, which logs a warning.
            return getTomahawkIpAuth
                .remoteSettingsFlow()
                .filterNotNull()
                .emitLastItem()
                .flatMapLatest { remoteSettings: TomahawkIpAuth ->
                    tomahawkLocalUsersiteRepository.observeValue(
                        urlConfig.getSettingsUrl(remoteSettings.ip),
                        authEncoder.combine(remoteSettings.username, remoteSettings.password)
                    ).filterIsInstance<UsersiteWrapper>()
                }
                .onErrorAction { throwable: Throwable ->
                    GlobalLogger.warn(
                        message = "Failed to get Local Tomahawk Usersite. Not connected to Wifi.",
                        e = throwable
                    )
                }
        }
}
