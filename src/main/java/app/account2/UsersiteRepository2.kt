package app.account2

import app.api.LocalSiteApi
import app.api.service.KeyValueApi
import app.component.ComponentDescriptor
import app.component.buildResponseException
import app.component.receiveBodyOrNull
import app.flow.startWithFlow
import app.flow.fromSupplier
import app.flow.onErrorAction
import app.flow.onErrorEmitItem
import app.logging.GlobalLogger
import app.repository.UserWebRepository
import app.device3.TomahawkLocalSettings
import com.norrovex.quasar.api.model.cloud.usersite.TomahawkLocalUsersite
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

class UsersiteRepository2(
    private val localRepository: LocalSiteApi,
    private val webRepository: UserWebRepository,
    private val tomahawkLocalSettings: TomahawkLocalSettings,
) : KeyValueApi {

    private suspend fun handleResponse(response: ComponentDescriptor<TomahawkLocalUsersite>)
            : TomahawkLocalUsersite? {
        // Only the exact header value "true" counts as a reboot request; a missing header or any
        // other value is treated as no reboot needed.
        val isRebootRequired =
            response.headers["X-Starry-Reboot-Required"] == "true"
        // The reboot state is updated before the body is read, so it changes even when the body is
        // absent and null is returned.
        updateRebootState(isRebootRequired)
        val body = response.receiveBodyOrNull<TomahawkLocalUsersite>()
            ?: if (response.isSuccess) return null else throw response.buildResponseException()

        // Lazy responses are saved to db and returned
        return if (response.isSuccess) {
            body.also { saveUsersiteToDb(it) }
        } else {
            throw response.buildResponseException()
        }
    }

    private fun updateRebootState(currentRebootState: Boolean) {
        val currentRebootFlagState = tomahawkLocalSettings.rebootStatus

        // Without a reboot request, REQUIRES_REBOOTING and CURRENTLY_REBOOTING both move to
        // FINISHED_REBOOTING, and only a later response moves FINISHED_REBOOTING to
        // NO_REBOOT_REQUIRED, so the finished state lasts for exactly one response.
        val newState = when {
            // If the server says it needs a reboot, set state to REQUIRES_REBOOTING
            currentRebootState -> TomahawkLocalSettings.RebootStatus.REQUIRES_REBOOTING

            // If the server says it no longer needs a reboot AND the current state is REQUIRES_REBOOTING,
            // set state to FINISHED_REBOOTING.
            currentRebootFlagState == TomahawkLocalSettings.RebootStatus.REQUIRES_REBOOTING -> TomahawkLocalSettings.RebootStatus.FINISHED_REBOOTING

            // If the server says it no longer needs a reboot AND the current state is CURRENTLY_REBOOTING,
            // set state to FINISHED_REBOOTING.
            currentRebootFlagState == TomahawkLocalSettings.RebootStatus.CURRENTLY_REBOOTING -> TomahawkLocalSettings.RebootStatus.FINISHED_REBOOTING

            // If neither of the above is true and we're currently in FINISHED_REBOOTING, set to NO_REBOOT_REQUIRED
            currentRebootFlagState == TomahawkLocalSettings.RebootStatus.FINISHED_REBOOTING -> TomahawkLocalSettings.RebootStatus.NO_REBOOT_REQUIRED

            // If no reboot is required and no intermediate state is needed, we just stay in NO_REBOOT_REQUIRED
            else -> TomahawkLocalSettings.RebootStatus.NO_REBOOT_REQUIRED
        }
        tomahawkLocalSettings.rebootStatus = newState
    }

    private suspend fun saveUsersiteToDb(site: TomahawkLocalUsersite) {
        // A failed save is logged and swallowed so the web result is still returned.
        try {
            localRepository.saveLocalSite(site)
        } catch (saveE: Exception) {
            GlobalLogger.error("Error saving usersite to db following web get", saveE)
        }
    }

    override suspend fun putValue(
        apiKey: String,
        itemId: String,
        data: Map<*, *>,
    ) {
        @Suppress("UNCHECKED_CAST")
        val response = webRepository.updateItem(apiKey, itemId, data) as ComponentDescriptor<TomahawkLocalUsersite>
        handleResponse(response)
    }

    override fun observeValue(
        url: String,
        encodedCredentials: String,
    ): Flow<TomahawkLocalUsersite?> {
        // The locally stored site is emitted first, then the web result; conflation lets a slow
        // collector see only the latest of the two.
        @Suppress("UNCHECKED_CAST")
        return fromSupplier {
            handleResponse(webRepository.deleteItem(url, encodedCredentials) as ComponentDescriptor<TomahawkLocalUsersite>)
        }
            .onErrorAction { webErr ->
                GlobalLogger.error(
                    "Failed to get usersite from the web",
                    webErr
                )
            }
            .startWithFlow(
                fromSupplier {
                    localRepository.fetchLocalSite()
                }
                    .onErrorAction { err ->
                        GlobalLogger.error(
                            "Error getting cached usersite from the local repo",
                            err
                        )
                    }
                    .onErrorEmitItem { null }
            )
            .conflate()
    }
}
