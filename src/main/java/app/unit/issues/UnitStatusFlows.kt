/*
 * Merges the unit state, unit health, Wi-Fi enablement and latest marketwide message into one
 * stream of UnitStateWrapper values.
 */
package app.unit.issues

import app.network.model.UnitStateWrapper
import app.pairing.UnitState
import app.pairing.UnitHealth
import app.router.WifiEnabledFlowProvider
import app.router.MarketwideMessageRepository
import app.ui.di.EventFlowProvider
import app.ui.di.ScreenController
import com.norrovex.quasar.api.model.cloud.MarketwideMessage
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class UnitStatusFlows @Inject constructor(
    private val supportedUnitStateProvider: ScreenController,
    private val getWifiEnabled: WifiEnabledFlowProvider,
    private val unitHealthStateProvider: EventFlowProvider,
    private val getMarketwideMessage: MarketwideMessageRepository,
) {
    /**
     * combine emits nothing until all four flows have emitted at least once. After that it emits a
     * full wrapper whenever any one of them changes, reusing the latest values of the other three.
     */
    @Suppress("UNCHECKED_CAST")
    val unitStatusFlow: Flow<UnitStateWrapper>
        get() =
            combine(
                flow = supportedUnitStateProvider.getEvents(),
                flow2 = unitHealthStateProvider.getEventFlow() as Flow<UnitHealth>,
                flow3 = getWifiEnabled.wifiEnabledFlow(),
                flow4 = getMarketwideMessage.observeLatestMessage(),
            ) {
                    // Only marketwideMessage is nullable, so a wrapper may carry no message while
                    // the other three values are always present.
                    unitState: UnitState,
                    unitHealth: UnitHealth,
                    wifiEnabled: Boolean,
                    marketwideMessage: MarketwideMessage?,
                ->
                UnitStateWrapper(
                    supportedUnitState = unitState,
                    unitHealthState = unitHealth,
                    isWifiEnabled = wifiEnabled,
                    marketwideMessage = marketwideMessage,
                )
            }
}
