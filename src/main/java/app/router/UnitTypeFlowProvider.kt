/*
 * Pairs each non-null router settings emission with the account region read at that moment, and
 * wraps both for wireless settings use.
 */
package app.router

import app.network.model.WirelessSettingsWrapper
import app.unit.issues.AccountRegionProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import tomahawk.router.SupportedUnitRouterSettingsLoader

class UnitTypeFlowProvider(private val getRouterSettings: SupportedUnitRouterSettingsLoader, private val getUnitType: AccountRegionProvider) {

  fun createUnitTypeFlow(): Flow<WirelessSettingsWrapper> {
    // The region is fetched again on every settings emission, not once when the flow is created.
    return getRouterSettings.observeSettingsWithFallback
      .filterNotNull()
      .map { routerSettings ->
        WirelessSettingsWrapper(routerSettings, getUnitType.getAccountRegion())
      }

  }
}
