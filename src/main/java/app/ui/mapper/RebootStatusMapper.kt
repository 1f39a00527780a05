/*
 * Maps each reboot status of the local settings to the snackbar model shown for it. Strings and
 * resource values are read through delegated properties backed by the resource provider. A single
 * exhaustive when picks which of them go into the model, along with the action and icon.
 */
package app.ui.mapper

import app.model3.RebootSnackbarModel
import app.res.CardConstants
import app.res.DimenRes
import app.res.StringRes
import app.device3.TomahawkLocalSettings
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider

class RebootStatusMapper(private val resourceProvider: ResourceProvider) : ItemFinder by resourceProvider {

    private val title: String by getItemAt(StringRes.reboot_required_message)
    private val rebootMsg: String by getItemAt(StringRes.rebooting_message)
    private val finishedMsg: String by getItemAt(StringRes.reboot_finished_message)
    /**
     * Each Int below is read from a DimenRes entry, and toRebootState passes them on as background
     * or action text colour values.
     */
    private val rebootDurationMin: Int by findItem(DimenRes.reboot_required)
    private val progress: Int by findItem(DimenRes.rebooting)
    private val finishedIcon: Int by findItem(DimenRes.reboot_finished)
    private val rebootCount: Int by findItem(DimenRes.reboot_required_secondary)

    suspend fun toRebootState(rebootState: TomahawkLocalSettings.RebootStatus): RebootSnackbarModel {
        // The when has no else branch, so adding a RebootStatus value requires a new case here.
        // Only the reboot-required case supplies an action and an action text colour.
        return when (rebootState) {
            TomahawkLocalSettings.RebootStatus.REQUIRES_REBOOTING -> {
                RebootSnackbarModel(
                    state = rebootState,
                    message = title,
                    actionResId = StringRes.reboot_action,
                    backgroundColor = rebootDurationMin,
                    actionTextColor = rebootCount,
                    icon = CardConstants.ic_reboot_required
                )
            }

            TomahawkLocalSettings.RebootStatus.CURRENTLY_REBOOTING -> {
                RebootSnackbarModel(
                    state = rebootState,
                    message = rebootMsg,
                    backgroundColor = progress,
                    icon = -1
                )
            }

            TomahawkLocalSettings.RebootStatus.FINISHED_REBOOTING -> {
                RebootSnackbarModel(
                    state = rebootState,
                    message = finishedMsg,
                    backgroundColor = finishedIcon,
                    icon = CardConstants.ic_reboot_finished
                )
            }

            // Only the state is passed, so the model's default values apply for the message,
            // colours and icon.
            TomahawkLocalSettings.RebootStatus.NO_REBOOT_REQUIRED ->
                RebootSnackbarModel(rebootState)
        }
    }
}
