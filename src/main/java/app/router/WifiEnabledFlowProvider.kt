/*
 * Picks the source of the Wi-Fi enabled state from the screen controller's unit state events.
 * transformLatest cancels the previous source whenever a new state arrives, and any error is
 * logged and then replaced by true.
 */
package app.router

import app.flow.onErrorAction
import app.flow.onErrorEmitItem
import app.logging.GlobalLogger
import app.pairing.UnitState
import app.ui.di.ScreenController
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import com.norrovex.quasar.api.model.cloud.usersite.isEnabled
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import tomahawk.router.SupportedUnitRouterSettingsLoader

class WifiEnabledFlowProvider internal constructor(private val getRouterSettings: SupportedUnitRouterSettingsLoader, private val getTomahawkSettings: TomahawkSettingsSource, private val supportedUnitStateProvider: ScreenController) {
  /**
   * Only RouterSettings items from the settings source are kept; items of other types are dropped
   * without error.
   */
  private fun createTomahawkWifiFlow(): Flow<Boolean> {
    return getTomahawkSettings.settingsFlow().filterIsInstance<RouterSettings>().map { it.wifi.isEnabled }
  }

  private fun createRouterWifiFlow(): Flow<Boolean> {
    return getRouterSettings.observeSettingsWithFallback.filterNotNull().map { it.wifi.isEnabled }
  }

  fun wifiEnabledFlow(): Flow<Boolean> {
    return supportedUnitStateProvider.events
      .transformLatest {
        // No unit or a third-party router emits a single true; any state not listed here falls
        // back to the router settings flow.
        val unitFlow = when (it) {
          is UnitState.None,
          is UnitState.ThirdPartyRouter -> flowOf(true)
          is UnitState.Tomahawk -> createTomahawkWifiFlow()
          else -> createRouterWifiFlow()
        }
        // emitAll keeps collecting the chosen source until it completes or a newer state cancels
        // it.
        emitAll(unitFlow)
      }
      .onErrorAction { error -> GlobalLogger.error("Error retrieving WiFi Enabled value.", error) }
      .onErrorEmitItem { true }
  }
}
