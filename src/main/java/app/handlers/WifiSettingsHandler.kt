/*
 * Turns the results of loading, editing and saving Wi-Fi settings into the next screen state. Each
 * call to consume takes the previous view state and one result and returns a new state. That state
 * keeps two settings snapshots: loaded, the last value read or saved, and current, the value as
 * edited. The mapper turns a snapshot into its display form whenever a state is built. An error
 * result adds a long notification whose text comes from the resource accessor, and results that
 * don't fit the current state return it unchanged.
 */
package app.handlers

import app.appointmentstate.WifiSettingsState
import app.appointmentstate.WifiSettingsState.EncounteredError
import app.appointmentstate.WifiSettingsState.FinishedLoading
import app.appointmentstate.WifiSettingsState.FinishedSaving
import app.appointmentstate.WifiSettingsState.StartLoading
import app.appointmentstate.WifiSettingsState.StartSaving
import app.appointmentstate.WifiSettingsState.Updated
import app.appointmentstate.WifiViewState
import app.appointmentstate.WifiViewState.DisplayingError
import app.appointmentstate.WifiViewState.DisplayingSettings
import app.appointmentstate.WifiViewState.Loading
import app.appointmentstate.WifiViewState.Saving
import app.intent2.MessageConsumer
import app.intent2.Result
import app.res.StringRes
import app.ui.di.ItemFinder
import app.ui.mapper.RouterWifiMapper
import notification.Notification2.Length.LONG
import notification.createNotification

/**
 * Holds no screen state between calls; the caller passes the previous view state in with every
 * message.
 */
class WifiSettingsHandler(
    resourceAccessor: ItemFinder,
    private val mapper: RouterWifiMapper
) : MessageConsumer<WifiViewState, Result> {

    /**
     * Error text, read by property delegation from the resource accessor and used in every error
     * notification built below.
     */
    private val error by resourceAccessor.getItemAt(StringRes.wifiSettingsError)

    /**
     * Returns the same state object when a result doesn't apply, for example Updated while Loading
     * or Saving, so edits made during those phases are dropped.
     */
    override suspend fun consume(state: WifiViewState?, message: Result): WifiViewState {
        // Before the first state the screen counts as loading.
        val display = state ?: Loading
        val result = message
        // Results not matched by any branch below fall to the last branch and leave the state as
        // it was.
        return when (result) {
            is StartSaving -> {
                when (display) {
                    is DisplayingError -> when {
                        // An error screen moves to saving only when both snapshots are present; an
                        // error screen without them stays as it is.
                        display.loaded != null && display.current != null -> Saving(
                            loaded = display.loaded,
                            current = display.current,
                            display = mapper.map(display.loaded)
                        )

                        else -> display
                    }

                    is DisplayingSettings -> Saving(
                        loaded = display.loaded,
                        current = display.current,
                        display = mapper.map(display.current)
                    )

                    else -> display
                }
            }

            is FinishedLoading -> DisplayingSettings(
                isSavable = false,
                loaded = result.current,
                current = result.current,
                display = mapper.map(result.current)
            )

            is StartLoading -> Loading

            is FinishedSaving -> DisplayingSettings(
                isSavable = false,
                loaded = result.current,
                current = result.current,
                display = mapper.map(result.current)
            )

            is Updated -> {
                when (display) {
                    is DisplayingError -> display.loaded?.let {
                        // isSavable compares the edit with the loaded snapshot by equality. If
                        // loaded is A and the user edits to B and then back to A, the second
                        // Updated gives isSavable false again. An edit made on an error screen
                        // that has a loaded snapshot returns a settings state without the error.
                        DisplayingSettings(
                            isSavable = it != result.updated,
                            loaded = it,
                            current = result.updated,
                            display = mapper.map(result.updated)
                        )
                    } ?: display

                    is DisplayingSettings -> DisplayingSettings(
                        isSavable = display.loaded != result.updated,
                        loaded = display.loaded,
                        current = result.updated,
                        display = mapper.map(result.updated)
                    )

                    else -> display
                }
            }

            is EncounteredError -> {
                // Each branch except the last recomputes isSavable from the kept snapshots. So an
                // error while saving edited settings, where loaded differs from current, still
                // leaves saving possible. display is null when there is no current snapshot to
                // map, and any other state becomes an error state carrying only the notification.
                when (display) {
                    is DisplayingError -> DisplayingError(
                        isSavable = display.loaded != display.current,
                        loaded = display.loaded,
                        current = display.current,
                        display = display.current?.let { mapper.map(it) },
                        error = createNotification<Nothing>(LONG, message = error)
                    )

                    is DisplayingSettings -> DisplayingError(
                        isSavable = display.loaded != display.current,
                        loaded = display.loaded,
                        current = display.current,
                        display = mapper.map(display.current),
                        error = createNotification<Nothing>(LONG, message = error)
                    )

                    is Saving -> DisplayingError(
                        isSavable = display.loaded != display.current,
                        loaded = display.loaded,
                        current = display.current,
                        display = mapper.map(display.current),
                        error = createNotification<Nothing>(LONG, message = error)
                    )

                    is Loading -> DisplayingError(
                        isSavable = display.loaded != display.current,
                        loaded = display.loaded,
                        current = display.current,
                        display = display.current?.let { mapper.map(it) },
                        error = createNotification<Nothing>(LONG, message = error)
                    )

                    else -> DisplayingError(
                        error = createNotification<Nothing>(LONG, message = error)
                    )
                }
            }

            else -> display
        }
    }

}
