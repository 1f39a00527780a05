package tomahawk.router

import app.api.service.KeyValueApi
import app.auth.TomahawkIpAuth
import app.connectivity.StringTransformer
import app.connectivity.UrlConfig
import app.flow.emitLastItem
import app.flow.onErrorAction
import app.logging.GlobalLogger
import app.router.TomahawkRemoteSettingsFlowProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

class LocalUsersiteUseCase(
    private val tomahawkLocalUsersiteRepository: KeyValueApi,
    private val getTomahawkIpAuth: TomahawkRemoteSettingsFlowProvider,
    private val urlConfig: UrlConfig,
    private val authEncoder: StringTransformer
) {
    /**
     * Each read builds a new flow.
     */
    val localUsersite: Flow<UsersiteWrapper>
        get() {
            return getTomahawkIpAuth
                .remoteSettingsFlow
                .emitLastItem()
                .flatMapLatest { remoteSettings: TomahawkIpAuth ->
                    tomahawkLocalUsersiteRepository.observeValue<UsersiteWrapper>(
                        urlConfig.getSettingsUrl(remoteSettings.ip),
                        authEncoder.combine(remoteSettings.username, remoteSettings.password)
                    )
                }
                .onErrorAction { throwable: Throwable ->
                    GlobalLogger.warn(
                        message = "Failed to get Local Tomahawk Usersite. Not connected to Wifi.",
                        throwable = throwable
                    )
                }
        }
}
