package tomahawk.router

import app.api.service.PowerApi
import app.connect.RouterNetworkSourceRepository
import app.connectivity.ConnectionScope
import app.flow.onErrorSwitch
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.transformLatest

/**
 * Chooses between remote and local router settings based on the current network source, switching
 * whenever the source changes.
 */
class RouterSettingsFlowProvider(
    private val tomahawkRemoteSettingsRepository: PowerApi,
    private val getNetworkSourceChanges: RouterNetworkSourceRepository,
    private val getLocalTomahawkRouterSettings: LocalUsersiteUseCase
) {

    /**
     * Provides a flow of RouterSettings that we can watch to handle updates.
     */

    private val remoteSettingsFlow: Flow<RouterSettings> get() = tomahawkRemoteSettingsRepository.observePower().filterIsInstance<RouterSettings>()

    val observeRouterSettings: Flow<RouterSettings>
        get() = getNetworkSourceChanges.getNetworkSourceFlow().transformLatest { mode ->
            if (mode == ConnectionScope.REMOTE) {
                // transformLatest cancels the previous inner flow on each new mode, so only one
                // settings source is collected at a time.
                emitAll(remoteSettingsFlow)
            } else {
                // we probably need to log what/why we started only watching the remote flow
                emitAll(getLocalTomahawkRouterSettings.localUsersite.onErrorSwitch { remoteSettingsFlow })
            }
        }
}
