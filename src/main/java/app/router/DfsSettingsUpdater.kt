/*
 * Sends the caller's DFS flags to the cloud API, keyed by the unit serial read from the security
 * settings.
 */
package app.router

import app.cloudapi.CloudApi
import app.device3.SecuritySettings
import com.norrovex.quasar.api.model.cloud.DfsUpdateBody
import com.norrovex.quasar.exception.InvalidUnitSerialException

internal class DfsSettingsUpdater(
    private val apiWebService: CloudApi,
    private val securitySettings: SecuritySettings,
) {
    suspend fun updateDfsSettings(
        enabled: Boolean,
        tryFirst: Boolean,
    ): Unit = securitySettings
        .serial
        .let {
            // A missing serial fails here with InvalidUnitSerialException, before any request body
            // is built or sent.
            it ?: throw InvalidUnitSerialException(DfsSettingsUpdater::class, null)
        }
        .let {
            DfsUpdateBody(
                unitSerial = it,
                dfsEnabled = enabled,
                tryDfsFirst = tryFirst,
            )
        }
        .let {
            apiWebService.updateDfs(it)
        }
}
