/*
 * Base for use cases that change router settings with a read-modify-write step. Subclasses call
 * update with a block that returns new settings. The base supplies the current settings, refuses
 * remote Tomahawk settings, and hands both the old and the new values to
 * UpdateRouterSettingsUseCase.
 */
package tomahawk.router

import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import com.norrovex.quasar.api.model.cloud.usersite.TomahawkRemoteSettings
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json

abstract class RouterSettingsUseCase(
    private val getRouterSettings: SupportedUnitRouterSettingsLoader,
    private val updateRouterSettings: UpdateRouterSettingsUseCase,
    private val json: Json
) {

    protected suspend fun update(
        settings: RouterSettings? = null,
        mergeWithCurrent: Boolean = true,
        block: suspend (RouterSettings) -> RouterSettings
    ) {
        // With no settings passed in, this suspends until the fallback settings stream emits its
        // first non-null value.
        val currentSettings = settings ?: getRouterSettings.observeSettingsWithFallback.filterNotNull().first()
        // Throws IllegalStateException before the block runs, so nothing is sent for
        // TomahawkRemoteSettings.
        check(currentSettings !is TomahawkRemoteSettings) {
            "Not able to update Tomahawk Settings remotely. Make sure the device is locally connected to be able to update."
        }
        // The block receives the merged copy, but the unmerged currentSettings is still passed as
        // the old value.
        val toSend = if (mergeWithCurrent) currentSettings.updatedWith(json) else currentSettings
        val newSettings = block(toSend)

        updateRouterSettings.updateRouterSettings(currentSettings, newSettings)
    }
}
