/*
 * Turns router load results into network list states: a loading state, an error that carries a
 * message, or the networks built by the WiFi settings mapper.
 */
package app.handlers

import app.appointmentstate.NetworkListState
import app.appointmentstate.RouterLoadState
import app.intent2.MessageConsumer
import app.intent2.Result
import app.res.StringRes
import app.ui.di.ItemFinder
import app.ui.mapper.WiFiSettingsMapper

class RouterSettingsHandler(
    resourceAccessor: ItemFinder,
    private val mapper: WiFiSettingsMapper,
) : MessageConsumer<NetworkListState, Result> {
    private val fallbackTitle by resourceAccessor.getItemAt(StringRes.fallbackTitle)

    /**
     * The message must be a RouterLoadState; any other result fails the cast with a
     * ClassCastException.
     */
    override suspend fun consume(
        state: NetworkListState?,
        message: Result
    ): NetworkListState? =
        when (val result = message as RouterLoadState) {
            is RouterLoadState.Loading -> NetworkListState.Loading
            is RouterLoadState.EncounteredError -> {
                // An error with no message of its own shows the fallback title string.
                NetworkListState.DisplayingError(
                    message = result.message ?: fallbackTitle,
                )
            }

            is RouterLoadState.FinishedLoading -> {
                NetworkListState.DisplayingNetworks(
                    model = mapper.buildWiFiSettings(result.routerSettings)
                )
            }
        }
}
