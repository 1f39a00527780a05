/*
 * Builds one stream of SettingsInfoWrapper values from four sources: router settings, unit state
 * events, the current user and the connection scope. Each source is wrapped so that an error is
 * logged and replaced by a fallback value, which keeps the combined stream alive. buildRouterState
 * then merges the latest value from each source.
 */
package app.router

import app.cloud.GetUserUseCase
import app.connect.RouterNetworkSourceRepository
import app.connectivity.ConnectionScope
import app.flow.doOnError
import app.flow.fromSupplier as flowFromSuspend
import app.flow.onErrorEmitItem as onErrorReturn
import app.flow.startWith
import app.logging.GlobalLogger
import app.network.model.SettingsInfoWrapper
import app.pairing.UnitState
import app.reboot.DeviceAuthSettings as SecuritySettings
import app.ui.di.ScreenController
import com.norrovex.quasar.api.model.cloud.User
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import tomahawk.router.SupportedUnitRouterSettingsLoader

class RouterStateFlows(
    private val getRouterSettings: SupportedUnitRouterSettingsLoader,
    private val getUser: GetUserUseCase,
    private val getNetworkSourceChanges: RouterNetworkSourceRepository,
    private val supportedUnitStateProvider: ScreenController,
    private val securitySettings: SecuritySettings
) {

    /**
     * Starts with REMOTE so that combine can emit before the repository reports a scope, because
     * combine waits until every source has emitted once. Errors also fall back to REMOTE.
     */
    private fun networkSourceFlow(): Flow<ConnectionScope> {
        return getNetworkSourceChanges.getNetworkSourceFlow()
            .startWith(ConnectionScope.REMOTE)
            .doOnError { e ->
                GlobalLogger.warn(
                    "Error retrieving ${ConnectionScope::class.simpleName} in ${RouterStateFlows::class.simpleName}. Returning ${ConnectionScope.REMOTE}.",
                    e
                )
            }
            .onErrorReturn { ConnectionScope.REMOTE }
    }

    /**
     * Errors are logged as warnings and turned into null, so consumers must handle missing
     * settings.
     */
    private fun routerSettingsFlow(): Flow<RouterSettings?> {
        return getRouterSettings.observeSettingsWithFallback
            .doOnError { e ->
                GlobalLogger.warn(
                    "Error retrieving ${RouterSettings::class.simpleName} in ${RouterStateFlows::class.simpleName}. Returning null.",
                    e
                )
            }
            .onErrorReturn { null }
    }

    /**
     * After logging, a failure yields a fresh UnitState.None().
     */
    private fun supportedUnitStateFlow(): Flow<UnitState> {
        return supportedUnitStateProvider.getEvents()
            .doOnError { e ->
                GlobalLogger.warn(
                    "Error retrieving ${UnitState::class.simpleName} in ${RouterStateFlows::class.simpleName}. Returning ${UnitState.None::class.simpleName}.",
                    e
                )
            }
            .onErrorReturn { UnitState.None() }
    }

    /**
     * Wraps the suspending getUser call as a flow. The cast to User? lets null serve as the
     * fallback, and failures are logged at error level rather than as warnings.
     */
    private fun userFlow(): Flow<User?> {
        return flowFromSuspend<User?> { getUser.getUser() as User? }
            .doOnError { e ->
                GlobalLogger.error(
                    "Error retrieving ${User::class.simpleName} in ${RouterStateFlows::class.simpleName}.",
                    e
                )
            }
            .onErrorReturn { null }
    }

    /**
     * The lambda parameters follow the order of the flows passed in. isTomahawkSerialValid is read
     * on each emission rather than observed, so a change to it alone produces no new value.
     */
    fun buildRouterState(): Flow<SettingsInfoWrapper> {
        return combine(
            routerSettingsFlow(),
            supportedUnitStateFlow(),
            userFlow(),
            networkSourceFlow()
        ) { currentRouterSettings, unitState, currentUser, networkSource ->
            SettingsInfoWrapper(
                user = currentUser,
                hasLinkedTomahawk = securitySettings.isTomahawkSerialValid(),
                routerSettings = currentRouterSettings,
                unitState = unitState,
                networkSource = networkSource
            )
        }
    }
}
