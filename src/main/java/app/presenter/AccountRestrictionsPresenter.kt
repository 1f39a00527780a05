/*
 * Keeps the account screen on a restricted or unrestricted destination. observeRestrictions first
 * navigates from the stored hasScreentimeRules flag, then collects the combined restriction flow.
 * Each change in whether any restriction exists is saved with setHasRestrictions and sets the
 * navigation. On a failure the error step falls back to the unrestricted screen only when no
 * stored rules exist, and catch logs the failure. onLoadingFinished cancels the collection.
 */
package app.presenter

import app.reboot.BillingSettings as AccountSettings
import app.coroutines.Dispatchers
import app.flow.onErrorAction as onError
import app.intent.ScreentimeNavigator as AccountNavigator
import app.logging.GlobalLogger
import restrictions.RestrictionFlows
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class AccountRestrictionsPresenter(
    private val dispatchers: Dispatchers,
    private val navigator: AccountNavigator,
    private val getRestrictionsWithUpdates: RestrictionFlows,
    private val accountSettings: AccountSettings,
) : ScopedPresenter(dispatchers) {

    /**
     * Kept so that onLoadingFinished can stop the restriction updates.
     */
    private var collectionJob: Job? = null

    override fun onLoadingFinished() {
        super.onLoadingFinished()
        collectionJob?.cancel()
    }

    fun observeRestrictions() {
        when {
            // Navigates at once from the stored flag, before the flow emits.
            accountSettings.hasScreentimeRules -> navigator.navigateToRestricted()
            else -> navigator.navigateToUnrestricted()
        }
        // The list is reduced to a boolean and repeats are dropped, so navigation runs only when
        // the result flips; a change from two restrictions to three emits nothing.
        collectionJob = getRestrictionsWithUpdates
            .combinedFlow()
            .map { it.isNotEmpty() }
            .distinctUntilChanged()
            .flowOn(dispatchers.defaultDispatcher)
            .onEach { hasRestrictions ->
                accountSettings.setHasRestrictions(hasRestrictions)
                if (hasRestrictions) {
                    navigator.navigateToRestricted()
                } else {
                    navigator.navigateToUnrestricted()
                }
            }
            .onError {
                // Stays on the current screen when stored rules exist, rather than showing the
                // unrestricted screen after a failed update.
                if (!accountSettings.hasScreentimeRules) {
                    navigator.navigateToUnrestricted()
                }
            }
            .catch { GlobalLogger.e("Failed to get restriction updates", it) }
            .flowOn(dispatchers.mainDispatcher)
            .launchIn(this)
    }

}
