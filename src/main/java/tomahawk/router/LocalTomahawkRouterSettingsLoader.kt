/*
 * Adapts LocalSiteApi.fetchLocalSite, which yields RouterSettings or null, into a Flow.
 */
package tomahawk.router

import app.api.LocalSiteApi
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The Tomahawk station's router settings as last stored on this device (its local usersite).
 * Each collection reads the store once; nothing is emitted when no local usersite is stored.
 */
class LocalTomahawkRouterSettingsLoader(
    private val localSiteApi: LocalSiteApi,
) {
    fun observeSettings(): Flow<RouterSettings> = flow {
        // flow {} is cold, so this block reruns for every collector, and the flow completes right
        // after its single optional emit.
        localSiteApi.fetchLocalSite()?.let { emit(it) }
    }
}
