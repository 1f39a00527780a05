/*
 * Pairs the newest router settings with each unit state the screen controller reports, and emits
 * one UnitInfoWrapper per state event. Each new settings value restarts the unit-state
 * subscription through flatMapLatest, so every wrapper carries the latest settings. If the state
 * stream fails, the wrapper still carries the settings but no unit. Any other failure is logged
 * and replaced by an empty wrapper.
 */
package app.unit.issues

import app.logging.GlobalLogger
import app.network.model.UnitInfoWrapper
import app.flow.onErrorAction as onError
import app.flow.onErrorEmitItem
import app.ui.di.ScreenController
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import javax.inject.Inject
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import app.pairing.UnitState
import tomahawk.router.SupportedUnitRouterSettingsLoader

/**
 * Provides flows for observing [RouterSettings], accommodated with a [UnitState]
 */
class RouterUnitFlows @Inject constructor(private val getRouterSettings: SupportedUnitRouterSettingsLoader,
                                          private val supportedUnitStateProvider: ScreenController,
) {

    /**
     * Returns a flow of [UnitInfoWrapper] where each element holds the current router settings
     * plus the paired unit or third-party equipment, if any. On error an empty
     * [UnitInfoWrapper] is emitted.
     */
    val supportedUnitRouterSettingsFlow
        get() =
            getRouterSettings.observeSettingsWithFallback()
                .flatMapLatest { routerSettings ->
                    supportedUnitStateProvider.getEvents()
                        .map { unitState ->
                            when (unitState) {
                                is UnitState.Totem -> {
                                    // Totem, Arrowhead and Tomahawk states all carry a unit, so
                                    // these three branches build the same wrapper shape.
                                    UnitInfoWrapper(
                                        routerSettings = routerSettings,
                                        unit = unitState.unit,
                                    )
                                }

                                is UnitState.Arrowhead -> {
                                    UnitInfoWrapper(
                                        routerSettings = routerSettings,
                                        unit = unitState.unit,
                                    )
                                }

                                is UnitState.Tomahawk -> {
                                    UnitInfoWrapper(
                                        routerSettings = routerSettings,
                                        unit = unitState.unit,
                                    )
                                }

                                is UnitState.ThirdPartyRouter -> {
                                    // A third-party router has no unit object, so its equipment
                                    // and IP address are passed instead and unit is not set.
                                    UnitInfoWrapper(
                                        routerSettings = routerSettings,
                                        equipment = unitState.equipment,
                                        ipAddress = unitState.ipAddress
                                    )
                                }

                                else -> {
                                    // Any other state type gives a wrapper that holds only the
                                    // router settings.
                                    UnitInfoWrapper(routerSettings = routerSettings)
                                }
                            }
                        }
                        .onErrorEmitItem {
                            // This only catches failures of the unit-state stream for the current
                            // settings value, so the settings already loaded are still emitted
                            // with an explicit null unit.
                            UnitInfoWrapper(routerSettings = routerSettings, unit = null)
                        }
                }
                .onError {
                    // Reached when the settings loader itself fails; the warning is logged before
                    // the empty fallback below is emitted.
                    GlobalLogger.shared.warn("Error retrieving RouterSettings or Unit in ${RouterUnitFlows::class.simpleName}. Returning an empty ${UnitInfoWrapper::class.simpleName}.", it)
                }
                .onErrorEmitItem {
                    UnitInfoWrapper()
                }
}
