/*
 * Presents the list of cloud restrictions. refresh collects a combined restriction flow and, when
 * asked, routes an empty result to the no-rules screen. It then caches each non-empty list by
 * cloud id, maps it to sorted device summaries and feeds list diffs to the adapter callbacks.
 * loadRestriction reads that cache, so it finds a restriction only after refresh has delivered a
 * non-empty list. refreshJob holds the single active collection, and both refresh and
 * onLoadingFinished cancel it, while toggling and template creation hand off to the base class and
 * navigator.
 */
package app.presenter

import app.reboot.BillingSettings as AccountSettings
import app.common.processDiffs
import app.coroutines.Dispatchers
import app.diff.AdapterCallback
import app.diff.SortedListDiffCallback
import app.flow.mapSorted
import app.flow.onErrorAction
import app.intent.ScreentimeRuleNavigator as Navigator
import app.logging.GlobalLogger
import app.model3.ScreentimeModelProvider
import app.network.model.RestrictionWithDevicesWrapper
import app.ui.mapper.RestrictionScheduleMapper
import app.ui.mapper.RestrictionViewModelMapper
import app.view.ErrorView
import com.norrovex.quasar.api.model.cloud.Restriction
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import restrictions.RestrictionFlows
import restrictions.SetRestrictionEnabled

class CloudRestrictionPresenter(
  private val dispatchers: Dispatchers,
  toggleRestriction: SetRestrictionEnabled,
  private val view: ErrorView,
  private val navigator: Navigator,
  private val getRestrictionsWithUpdates: RestrictionFlows,
  private val restrictionAdapterMapper: RestrictionScheduleMapper,
  private val restrictionMapper: RestrictionViewModelMapper,
  private val diffUtilCallback: SortedListDiffCallback,
  private val diffUpdateCallback: AdapterCallback,
  private val templateSupplier: ScreentimeModelProvider,
  private val accountSettings: AccountSettings
) : BaseRestrictionListViewModel(
  dispatchers,
  toggleRestriction,
  diffUtilCallback,
  diffUpdateCallback
) {

  /**
   * Rebuilt from every non-empty emission; if two entries share a cloud id, associateBy keeps the
   * last one.
   */
  private var restrictionsById: Map<String, Restriction> = mapOf()

  private var refreshJob: Job? = null

  fun showDefaultTemplate() = navigator.onCreateRule(templateSupplier.contentModel)

  fun showCustomTemplate() = navigator.onCreateRule(templateSupplier.generalModel)

  /**
   * Cancelling the previous job first keeps only one collection alive, so repeated calls do not
   * stack duplicate updates on the adapter.
   */
  fun refresh(clearIfEmpty: Boolean = false) {
    refreshJob?.cancel()
    refreshJob = getRestrictionsWithUpdates.combinedFlow()
      .flowOn(dispatchers.defaultDispatcher)
      .onEach { restrictions: List<RestrictionWithDevicesWrapper> ->
        // Handle empty state when no restrictions exist.
        if (clearIfEmpty && restrictions.isEmpty()) {
          // With clearIfEmpty false an empty list passes silently; in both cases the filter below
          // stops it, so the cache and adapter keep their previous contents.
          accountSettings.setHasRestrictions(false)
          navigator.openNoRules()
        }
      }
      .flowOn(dispatchers.mainDispatcher)
      .filter { it.isNotEmpty() }
      .onEach { restrictions: List<RestrictionWithDevicesWrapper> ->
        // Store the current set of restrictions for later use.
        restrictionsById = restrictions.associateBy(
          keySelector = { it.restriction.cloudId },
          valueTransform = { it.restriction })
      }
      .mapSorted(
        restrictionAdapterMapper::toDeviceSummary,
        restrictionsState
      )
      .processDiffs(
        diffProcessor = diffUtilCallback,
        updateCallback = diffUpdateCallback,
        dispatchers = dispatchers
      )
      .onEach { view.showErrorPage() }
      .onErrorAction { view.showErrorPage() }
      // Handle any errors during data fetching or processing.
      .catch { error: Throwable ->
        GlobalLogger.e("Failed to get or process restrictions", error)
      }
      .launchIn(this)
  }

  fun loadRestriction(cloudId: String) {
    launch {
      // Unknown ids, including any id requested before the first non-empty refresh, end the
      // coroutine without navigating.
      val restriction: Restriction = restrictionsById[cloudId] ?: return@launch
      restrictionMapper.toViewModel(restriction)?.let { restrictionModel ->
        navigator.onEditRule(restrictionModel)
      }
    }
  }

  fun reloadAll() = refresh(clearIfEmpty = true)

  fun applyRestrictionToggle(cloudId: String, action: Boolean) {
    setRestrictionEnabled(cloudId, action)
  }

  override fun onLoadingFinished() {
    super.onLoadingFinished()
    // Stops listening for further restriction updates once loading is done; a later refresh starts
    // a new collection.
    refreshJob?.cancel()
  }
}
