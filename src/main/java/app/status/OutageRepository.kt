/*
 * Turns a request for outage updates into a one-value stream. On each collection, it sends the two
 * localized texts to the update requester, then emits RequestedOutageUpdates with whether account
 * settings have outage updates enabled.
 */
package app.status

import app.appointmentstate.HomeState
import app.appointmentstate.OutageAction
import app.appointmentstate.OutageState
import app.res.StringRes
import app.router.OutageUpdateRequester
import app.device3.AccountSettings
import app.ui.di.ItemFinder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class OutageRepository(
  resourceAccessor: ItemFinder,
  private val requestOutageUpdates: OutageUpdateRequester,
  private val accountSettings: AccountSettings,
) : ItemFinder by resourceAccessor {
  private val primaryText: String by getItemAt(StringRes.outageUpdatesPrimaryText)

  private val secondaryText: String by getItemAt(StringRes.outageUpdatesSecondaryText)

  fun observeOutages(
    @Suppress("UNUSED_PARAMETER") intent: OutageAction.RequestOutageUpdates,
    @Suppress("UNUSED_PARAMETER") priorOutageState: HomeState?,
  ): Flow<OutageState> {
    return flow {
      requestOutageUpdates.requestOutageUpdate(primaryText, secondaryText)
      // This Unit only triggers the map, so the enabled flag is read after requestOutageUpdate
      // returns.
      emit(Unit)
    }.map { OutageState.RequestedOutageUpdates(accountSettings.isOutageUpdatesEnabled()) }
  }
}
