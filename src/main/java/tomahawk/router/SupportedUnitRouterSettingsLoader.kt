package tomahawk.router

import app.flow.onErrorSwitch
import app.logging.GlobalLogger
import app.ui.di.ScreenController
import app.unit.issues.AccountRegionProvider
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

/***
 * Attempts to load RouterSettings using the "supported" state of the unit.
 * Will fallback to loading by the UnitType if it fails to load for the "Supported" state
 */
class SupportedUnitRouterSettingsLoader(
    private val getUnitType: AccountRegionProvider,
    private val supportedUnitStateProvider: ScreenController,
    private val getRouterSettingsBySupportedUnitState: GetRouterSettingsBySupportedUnitStateUseCase,
    private val getRouterSettingsByUnitType: GetRouterSettingsUseCase,
) {
    /***
     * Attempts to load RouterSettings for the given SupportedUnitState.
     *
     * If it fails to load, it will fallback to loading the settings using the UnitType
     */
    val observeSettingsWithFallback: Flow<RouterSettings?>
        get() = supportedUnitStateProvider.events
            .transformLatest {
                // Each new state cancels the previous load through transformLatest.
                emitAll(getRouterSettingsBySupportedUnitState.getRouterSettingsForUnit(it))
            }.onErrorSwitch { err ->
                GlobalLogger.warn("Error loading RouterSettings for Supported Unit State. Attempting to load by Unit Type.", err)
                // onErrorSwitch wraps the whole chain, so after any error the flow stays on the
                // unit-type source. Later supported-state events are no longer followed.
                getUnitType.getAccountRegion()?.let(getRouterSettingsByUnitType::getRouterSettings) ?: flowOf(null)
            }

    /** The same flow as [observeSettingsWithFallback], for callers that ask for it by a call. */
    fun observeSettingsWithFallback(): Flow<RouterSettings?> = observeSettingsWithFallback

}
