/*
 * Pipes the sync controller's usersite flow through kotlinx sample, so each pollInterval period
 * emits at most its latest usersite.
 */
package tomahawk.router

import kotlinx.coroutines.flow.sample as pollSampled
import com.norrovex.quasar.api.model.cloud.usersite.StarryUsersite
import kotlinx.coroutines.flow.Flow

class UsersitePollingSource(
    private val getUsersite: UsersiteSyncController,
) {

    fun observeSampled(pollInterval: Long): Flow<StarryUsersite> =
        getUsersite.observeSync().pollSampled(pollInterval)
}
