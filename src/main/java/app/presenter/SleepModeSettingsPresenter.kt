/*
 * Lets the user view and edit sleep-mode start and end times from router settings, then save them.
 * observeSettings fills initialConfig and pendingConfig from a flow and draws both time labels.
 * The pick methods open pickers seeded from pendingConfig, and setSleepTime writes the picker
 * results back into it. saveSettings sends pendingConfig and, on success, makes it the new
 * baseline that isFieldValid compares against.
 */
package app.presenter

import app.coroutines.Dispatchers
import app.intent.SleepModeNavigator
import app.logging.GlobalLogger
import app.res.StringRes
import app.router.DisplayConfigUpdater
import app.time.TimeFormatter
import app.ui.di.ItemFinder
import app.view.PlaylistView
import app.view.SnackbarView
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings.DisplayConfig
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tomahawk.router.SupportedUnitRouterSettingsLoader
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit

class SleepModeSettingsPresenter(
    dispatchers: Dispatchers,
    resourceAccessor: ItemFinder,
    private val view: PlaylistView,
    private val navigator: SleepModeNavigator,
    private val getRouterSettings: SupportedUnitRouterSettingsLoader,
    private val updateDisplayConfig: DisplayConfigUpdater,
    private val timeFormatter: TimeFormatter,
) : FieldValidationPresenter(dispatchers, view),
    ItemFinder by resourceAccessor
{

    // This is the last config loaded or saved, and isFieldValid compares pendingConfig against it.
    // Null means nothing has loaded yet.
    private var initialConfig: DisplayConfig? = null

    // This is the working copy that setSleepTime edits and saveSettings sends. While it is null,
    // pickers, edits and saving all do nothing.
    private var pendingConfig: DisplayConfig? = null

    // Resolved through the delegated ItemFinder. It is the snackbar text both for a missing config
    // and for a failed save.
    private val title by getItemAt(StringRes.settings_error)

    fun observeSettings() {
        getRouterSettings
            .observeSettingsWithFallback()
            .map { it?.displayConfig }
            .onEach {
                // Each emission overwrites both copies, so a new value from the flow discards any
                // unsaved edit.
                initialConfig = it
                pendingConfig = it
            }
            .flowOn(getDispatchers().defaultDispatcher())
            .onEach {
                // flowOn applies only to the stages above it, so the assignments run on the
                // default dispatcher while this check runs where launchIn collects. Because the
                // check comes before distinctUntilChanged, every null emission shows the
                // indefinite snackbar.
                if (it == null) {
                    view.showSnackbarWithOptions(
                        title, SnackbarView.SnackbarDuration.INDEFINITE, null, null, null, null, null
                    )
                }
            }
            .distinctUntilChanged()
            .onEach {
                // distinctUntilChanged means the labels are redrawn only when the config differs
                // from the previous one. A null that got through is skipped here.
                if (it == null) return@onEach
                view.showPlaylistError(it.sleepMode.formatEndTime())
                view.showPlaylist(it.sleepMode.formatStartTime())
            }
            .catch {
                // catch ends the flow, so after an error no further settings reach the view unless
                // observeSettings is called again.
                GlobalLogger.error(
                    "Error retrieving DisplayConfig from RouterSettings in SleepModeSettingsPresenter.",
                    it
                )
                view.showSnackbar(null)
            }
            .launchIn(this)
    }

    private fun DisplayConfig.SleepMode.formatStartTime(): String {
        return timeFormatter.formatMinutesAsTime(startMinPastMidnight)
    }

    private fun DisplayConfig.SleepMode.formatEndTime(): String {
        return timeFormatter.formatMinutesAsTime(endMinPastMidnight)
    }

    fun pickStartTime() {
        pendingConfig?.let {
            // Seeds the picker with the pending start split into hours and minute; for example,
            // 1350 gives 22 and 30.
            navigator.showStartTimePicker(
                startHours = it.sleepMode.startHours(),
                startMinutes = it.sleepMode.startMinuteOfHour()
            )
        }
    }

    private fun DisplayConfig.SleepMode.startDuration(): Duration {
        return startMinPastMidnight.minutes
    }

    private fun DisplayConfig.SleepMode.startHours(): Long {
        // toLong truncates, so 1350 minutes (22.5 hours) gives 22.
        return startDuration().toLong(DurationUnit.HOURS)
    }

    // Stored values are minutes, so this is the minute within the hour.
    private fun DisplayConfig.SleepMode.startMinuteOfHour(): Long {
        return startMinPastMidnight.rem(60)
    }

    fun pickEndTime() {
        pendingConfig?.let {
            navigator.showEndTimePicker(
                endHours = it.sleepMode.endHours(),
                endMinutes = it.sleepMode.endMinuteOfHour()
            )
        }
    }

    private fun DisplayConfig.SleepMode.endDuration(): Duration {
        return endMinPastMidnight.minutes
    }

    private fun DisplayConfig.SleepMode.endHours(): Long {
        return endDuration().toLong(DurationUnit.HOURS)
    }

    // Stored values are minutes, so this is the minute within the hour.
    private fun DisplayConfig.SleepMode.endMinuteOfHour(): Long {
        return endMinPastMidnight.rem(60)
    }

    fun setSleepTime(
        hours: Long,
        minutes: Long,
        tag: String
    ) {
        // For example, 22 hours and 30 minutes become 1350 minutes past midnight, which is the
        // stored unit.
        val duration = hours.hours.plus(minutes.minutes)

        // Only the exact tags start and end change anything. Any other tag leaves pendingConfig as
        // it is but still reaches notifyView.
        if (tag == "start") {
            // With no pending config the copy is skipped and pendingConfig stays null.
            pendingConfig = pendingConfig?.let {
                it.copy(
                    sleepMode = it.sleepMode.copy(startMinPastMidnight = duration.toLong(DurationUnit.MINUTES))
                )
            }
            // After a start change only the start label is redrawn, and after an end change only
            // the end label.
            pendingConfig?.let {
                view.showPlaylist(it.sleepMode.formatStartTime())
            }
        }

        else if (tag == "end") {
            pendingConfig = pendingConfig?.let {
                it.copy(
                    sleepMode = it.sleepMode.copy(endMinPastMidnight = duration.toLong(DurationUnit.MINUTES))
                )
            }
            pendingConfig?.let {
                view.showPlaylistError(it.sleepMode.formatEndTime())
            }
        }

        notifyView()
    }

    fun saveSettings() {
        // This snapshot is what gets sent, so edits made while the update runs are not part of it.
        val config = pendingConfig
        if (config != null) {
            launch(
                CoroutineExceptionHandler { _, throwable ->
                    GlobalLogger.error(
                        "Error updating DisplayConfig for RouterSettings in SleepModeSettingsPresenter.",
                        throwable
                    )
                    // On failure both copies stay as they were, so the unsaved edit is kept and a
                    // long snackbar is shown.
                    navigator.hideLoading()
                    notifyView()
                    view.showSnackbarWithOptions(
                        title, SnackbarView.SnackbarDuration.LONG, null, null, null, null, null
                    )
                }
            ) {
                // Loading is shown before the update and hidden afterwards on both the success
                // path and the handler path.
                navigator.showLoading()
                withContext(getDispatchers().defaultDispatcher()) {
                    updateDisplayConfig.updateDisplayConfig(config)
                }
                // After success the saved config becomes the baseline, so isFieldValid is false
                // until the next edit. pendingConfig is also reset to the snapshot, which replaces
                // any edit made during the request.
                initialConfig = config
                pendingConfig = config
                navigator.hideLoading()
                notifyView()
            }
        }
    }

    // Returns true only when both copies exist and differ. Before loading, or when edits restore
    // the loaded times, it returns false.
    override fun isFieldValid(): Boolean {
        return if (initialConfig == null) {
            false
        } else if (pendingConfig == null) {
            false
        } else if (initialConfig != pendingConfig) {
            true
        } else {
            false
        }
    }
}
