/*
 * Computes the next Wi-Fi settings screen state from the previous state and one incoming result.
 * consume is the entry point: it treats a missing state as Loading and hands off to reduce. reduce
 * takes the first when branch that matches the result type and, for most types, the current state.
 * Settings states carry a loaded baseline and a current copy, plus a flag that is true when the
 * two differ. Error outcomes attach a long notification built from one of two string resources.
 */
package app.handlers

import app.appointmentstate.ViewState
import app.appointmentstate.ViewState.DisplayingError
import app.appointmentstate.ViewState.DisplayingSettings
import app.appointmentstate.ViewState.Saving
import app.appointmentstate.ViewState.TogglingWifi
import app.appointmentstate.WifiResult
import app.intent2.Display
import app.intent2.MessageConsumer
import app.intent2.Result
import app.res.R
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.ui.mapper.DeviceSettingsMapper
import notification.Notification2.Length.LONG
import notification.createNotification

class StateReducer(
    private val resourceProvider: ResourceProvider,
    private val mapper: DeviceSettingsMapper,
) : MessageConsumer<ViewState, Result>, ItemFinder by resourceProvider {

    /**
     * Both texts come through getItemAt, which the class gets from resourceProvider through
     * ItemFinder delegation.
     */
    private val title by getItemAt(R.string.general_error)
    private val subtitle by getItemAt(R.string.yy_server_unavailable_try_later)

    /**
     * The message is cast to WifiResult, so any other Result type throws ClassCastException here.
     */
    override suspend fun consume(state: ViewState?, message: Result): ViewState =
        (state ?: ViewState.Loading).reduce(message as WifiResult)

    /**
     * Branch order matters: the earlier Idle, FinishedLoading and FinishedSaving branches ignore
     * the receiver state, and any pair not listed returns the state unchanged.
     */
    suspend fun ViewState.reduce(wifiResult: WifiResult): ViewState = when {
        wifiResult is WifiResult.Idle -> ViewState.Loading

        wifiResult is WifiResult.Reset && this is DisplayingSettings ->
            TogglingWifi(loaded, current)

        // With no current value the error state is kept, and a missing baseline falls back to
        // current.
        wifiResult is WifiResult.Reset && this is DisplayingError ->
            current?.let { TogglingWifi(loaded ?: it, it) } ?: this

        wifiResult is WifiResult.Dismissed && this is DisplayingSettings ->
            Saving(loaded, current)

        wifiResult is WifiResult.Dismissed && this is DisplayingError ->
            if (current != null && loaded != null) Saving(loaded, current)
            else this

        // A fresh load uses the mapped settings as both baseline and current, so the differs flag
        // starts false.
        wifiResult is WifiResult.FinishedLoading ->
            mapper.mapDeviceSettings(wifiResult.wrapper).let { DisplayingSettings(false, it, it) }

        wifiResult is WifiResult.FinishedSaving ->
            DisplayingSettings(false, wifiResult.updated, wifiResult.updated)

        wifiResult is WifiResult.Updated && this is DisplayingSettings ->
            DisplayingSettings(loaded != wifiResult.updated, loaded, wifiResult.updated)

        wifiResult is WifiResult.Updated && this is DisplayingError ->
            loaded?.let {
                DisplayingSettings(
                    loaded != wifiResult.updated,
                    it,
                    wifiResult.updated,
                    createNotification<Nothing>(length = LONG, message = subtitle),
                )
            }
                ?: this

        // Only isWifiEnabled is taken into the baseline. For example, if only the Wi-Fi switch
        // differs between loaded and updated, the copy equals updated and the flag is false.
        wifiResult is WifiResult.Updated && this is TogglingWifi ->
            loaded.copy(isWifiEnabled = wifiResult.updated.isWifiEnabled).let {
                DisplayingSettings(
                    it != wifiResult.updated,
                    it,
                    wifiResult.updated,
                )
            }

        wifiResult is WifiResult.EncounteredError && this is TogglingWifi ->
            DisplayingError(
                loaded != current,
                loaded,
                current,
                createNotification<Nothing>(LONG, message = title),
            )

        // A failed save shows the subtitle text, while a failed toggle shows the title text.
        wifiResult is WifiResult.EncounteredError && this is Saving ->
            DisplayingError(
                loaded != current,
                loaded,
                current,
                createNotification<Nothing>(LONG, message = subtitle),
            )

        wifiResult is WifiResult.EncounteredError ->
            DisplayingError(
                notification = createNotification<Nothing>(LONG, message = subtitle),
            )

        else -> this
    }
}
