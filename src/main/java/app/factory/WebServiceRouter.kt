package app.factory

import app.cloudapi.CloudApi
import app.cloudapi.DiagnosticsApi
import app.connectivity.ConnectionScope
import app.connectivity.NetworkSource
import app.flow.AppCoroutineScope
import app.logging.GlobalLogger
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Base class that routes web service calls to either a local web service implementation or a cloud
 * web service implementation, depending on the current network scope.
 *
 * @param localWebService The local interface ([DiagnosticsApi]) used for direct LAN communication.
 * @param cloudWebService The cloud-based interface ([CloudApi]) used for remote communication.
 * @param networkSourceListener Provides the source of the current network state.
 * @param coroutineScope The coroutine scope used to observe network changes.
 */
abstract class WebServiceRouter(
    protected val localWebService: DiagnosticsApi,
    protected val cloudWebService: CloudApi,
    networkSourceListener: NetworkSource,
    coroutineScope: AppCoroutineScope
) {
    /**
     * Indicates whether the LAN is currently in use. This property automatically updates based on changes reported by the [NetworkSource].
     */
    protected var isUsingLocal = false
        /**
         * Only the network listener below may change routing; subclasses read it at call time.
         */
        private set

    /**
     * Collection runs for the lifetime of the given scope. Until the first emission every router
     * uses the cloud service, and after an error is caught collection stops, so the last scope
     * seen stays in effect.
     */
    init {
        networkSourceListener.source
            .onEach { networkScope ->
                isUsingLocal = networkScope == ConnectionScope.LOCAL
            }
            .catch { exception ->
                GlobalLogger.shared.error("Error listening to network changes.", exception)
            }
            .launchIn(coroutineScope)
    }
}
