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
import app.intent2.StateHandler
import app.res.StringRes
import app.ui.di.ItemFinder
import app.ui.mapper.RouterWifiMapper
import notification.Notification2.Duration.LONG
import notification.factoryOf

class WifiSettingsHandler(
    resourceAccessor: ItemFinder,
    private val mapper: RouterWifiMapper
) : StateHandler<WifiViewState, WifiSettingsState> {

    /**
     * Resolved on first use and reused for every error notification.
     */
    private val error by resourceAccessor.lazyTranslation(StringRes.wifiSettingsError)

    /**
     * The result is always a new or unchanged view state; the input display is never modified.
     */
    override suspend fun handle(display: WifiViewState, result: WifiSettingsState): WifiViewState {
        // FinishedLoading and FinishedSaving both set loaded and current to the same value, so
        // nothing is pending and saveable starts false. Any result type not matched here leaves
        // the display unchanged.
        return when (result) {
            is StartLoading -> {
                when (display) {
                    is DisplayingError -> when {
                        // Both loaded and current must be present. An error state missing either
                        // is returned unchanged. Note that currentDisplay is built from loaded
                        // here, not from current.
                        display.loaded != null && display.current != null -> Saving(
                            loaded = display.loaded,
                            current = display.current,
                            currentDisplay = mapper.map(display.loaded)
                        )

                        else -> display
                    }

                    is DisplayingSettings -> Saving(
                        loaded = display.loaded,
                        current = display.current,
                        currentDisplay = mapper.map(display.current)
                    )

                    else -> display
                }
            }

            is FinishedLoading -> DisplayingSettings(
                saveable = false,
                loaded = result.current,
                current = result.current,
                currentDisplay = mapper.map(result.current)
            )

            is StartSaving -> Loading

            is FinishedSaving -> DisplayingSettings(
                saveable = false,
                loaded = result.current,
                current = result.current,
                currentDisplay = mapper.map(result.current)
            )

            is Updated -> {
                // Updates only apply while settings or an error are shown. During loading or
                // saving they are dropped.
                when (display) {
                    is DisplayingError -> display.loaded?.let {
                        // saveable is true only when the update differs from the loaded settings.
                        // Editing back to the loaded values turns it off again.
                        DisplayingSettings(
                            saveable = it != result.updated,
                            loaded = it,
                            current = result.updated,
                            currentDisplay = mapper.map(result.updated)
                        )
                    } ?: display

                    is DisplayingSettings -> DisplayingSettings(
                        saveable = display.loaded != result.updated,
                        loaded = display.loaded,
                        current = result.updated,
                        currentDisplay = mapper.map(result.updated)
                    )

                    else -> display
                }
            }

            is EncounteredError -> {
                // Each branch keeps the loaded and edited settings, so unsaved edits survive an
                // error and saveable is recomputed from them. Only the fallback branch drops both
                // and shows the error alone.
                when (display) {
                    is DisplayingError -> DisplayingError(
                        saveable = display.loaded != display.current,
                        loaded = display.loaded,
                        current = display.current,
                        currentDisplay = display.current?.let { mapper.map(it) },
                        error = factoryOf(LONG, title = error)
                    )

                    is DisplayingSettings -> DisplayingError(
                        saveable = display.loaded != display.current,
                        loaded = display.loaded,
                        current = display.current,
                        currentDisplay = mapper.map(display.current),
                        error = factoryOf(LONG, title = error)
                    )

                    is Saving -> DisplayingError(
                        saveable = display.loaded != display.current,
                        loaded = display.loaded,
                        current = display.current,
                        currentDisplay = mapper.map(display.current),
                        error = factoryOf(LONG, title = error)
                    )

                    is Loading -> DisplayingError(
                        saveable = display.loaded != display.current,
                        loaded = display.loaded,
                        current = display.current,
                        currentDisplay = display.current?.let { mapper.map(it) },
                        error = factoryOf(LONG, title = error)
                    )

                    else -> DisplayingError(
                        error = factoryOf(LONG, title = error)
                    )
                }
            }

            else -> display
        }
    }

}
