/*
 * Turns the loader's settings stream into load states: Loading first, then FinishedLoading for
 * each non-null settings value, with null values skipped.
 */
package router

import app.appointmentstate.NetworkListState
import app.appointmentstate.RouterIdleState
import app.appointmentstate.RouterLoadState
import app.logging.GlobalLogger
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import tomahawk.router.SupportedUnitRouterSettingsLoader

class RouterSettingsFlow(
  private val getRouterSettings: SupportedUnitRouterSettingsLoader
) {
  fun observe(
    intent: RouterIdleState,
    networkListState: NetworkListState?
  ): Flow<RouterLoadState> {
    return getRouterSettings
      .observeSettingsWithFallback
      .filterNotNull()
      .map<RouterSettings, RouterLoadState> { RouterLoadState.FinishedLoading(it) }
      .catch {
        GlobalLogger.shared.warn("Error loading wifi network share.", it)
        emit(RouterLoadState.EncounteredError())
      }
      .onStart { emit(RouterLoadState.Loading) }
  }
}
