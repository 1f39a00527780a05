package app.handlers

import app.appointmentstate.NetworkListState
import app.appointmentstate.RouterLoadState
import app.intent2.Handler
import app.res.StringRes
import app.ui.di.ItemFinder
import app.ui.mapper.WiFiSettingsMapper

/**
 * Maps router load results onto the network list; the displayed state is never consulted, so each
 * result fully replaces it.
 */
class RouterSettingsHandler(
    resourceAccessor: ItemFinder,
    private val mapper: WiFiSettingsMapper,
) : Handler<NetworkListState?, RouterLoadState> {
    private val fallbackTitle by resourceAccessor.getItemAt<String>(StringRes.fallbackTitle)

    override suspend fun mapRequest(
        display: NetworkListState?,
        result: RouterLoadState
    ): NetworkListState =
        when (result) {
            is RouterLoadState.Loading -> NetworkListState.Loading
            is RouterLoadState.EncounteredError -> {
                // A null error message falls back to the fallback title so the error view is never
                // blank.
                NetworkListState.DisplayingError(
                    message = result.message ?: fallbackTitle,
                )
            }

            is RouterLoadState.FinishedLoading -> {
                NetworkListState.DisplayingNetworks(
                    networks = mapper.buildWiFiSettings(result.routerSettings)
                )
            }
        }
}
