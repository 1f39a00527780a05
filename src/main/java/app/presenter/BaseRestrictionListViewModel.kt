/*
 * Toggles one restriction in a sorted list with an optimistic update. setRestrictionEnabled first
 * marks the item loading with the requested value and dispatches that diff. It then calls
 * toggleRestriction off the launch context and either keeps the value or rolls it back. Both
 * passes read the current items from diffUtilCallback, compute the diff on the default dispatcher
 * and push it through diffUpdateCallback.
 */
package app.presenter

import app.common.LocalizedComparator
import app.common.dispatchDiffUpdates
import app.coroutines.Dispatchers
import app.diff.AdapterCallback
import app.diff.SortedListDiffCallback
import app.logging.GlobalLogger
import app.viewmodel.RestrictionItemViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import restrictions.SetRestrictionEnabled

abstract class BaseRestrictionListViewModel(
    private val dispatchers: Dispatchers,
    private val toggleRestriction: SetRestrictionEnabled,
    private val diffUtilCallback: SortedListDiffCallback,
    private val diffUpdateCallback: AdapterCallback,
) : ScopedPresenter(dispatchers) {

    /**
     * Only the final list is sorted with this comparator; the loading pass keeps the current
     * order.
     */
    protected val restrictionsState: LocalizedComparator = LocalizedComparator()

    /**
     * Returns a new list in which every item whose cloudId matches is copied with the given flags
     * and all other items are kept unchanged. If nothing matches, the content is identical.
     */
    private fun updateRestrictionEnabled(
        list: List<RestrictionItemViewModel>,
        cloudId: String,
        enabled: Boolean,
        loading: Boolean,
    ): List<RestrictionItemViewModel> = list.map { item ->
        if (item.cloudId == cloudId) {
            item.copy(
                enabled = enabled,
                loading = loading,
            )
        } else {
            item
        }
    }

    fun setRestrictionEnabled(cloudId: String, enabled: Boolean) {
        val errorHandler = CoroutineExceptionHandler { _, e ->
            GlobalLogger.error(
                "Failed to toggle restriction with id = $cloudId enabled state to $enabled",
                e
            )
        }

        // The handler only logs failures that escape the inner try, such as errors while diffing
        // or dispatching, so a loading state already shown may stay on screen.
        launch(errorHandler) {
            //make restriction loading
            val loadingList = withContext(dispatchers.defaultDispatcher()) {
                // Example: setRestrictionEnabled("a", true) on item a(enabled=false) first yields
                // a(enabled=true, loading=true).
                val updatedList = updateRestrictionEnabled(
                    list = diffUtilCallback.newItems.filterIsInstance<RestrictionItemViewModel>(),
                    cloudId = cloudId,
                    enabled = enabled,
                    loading = true
                )

                diffUtilCallback.diff(updatedList)
            }
            loadingList.dispatchDiffUpdates(diffUtilCallback, diffUpdateCallback)

            //disable loader
            val newList = withContext(dispatchers.defaultDispatcher()) {
                // Items are read again from newItems instead of reusing the loading list. On
                // success a becomes enabled=true, loading=false; on any Throwable it is reset to
                // enabled=false, loading=false.
                val newRestrictionList = try {
                    toggleRestriction.setEnabled(cloudId, enabled)
                    updateRestrictionEnabled(
                        list = diffUtilCallback.newItems.filterIsInstance<RestrictionItemViewModel>(),
                        cloudId = cloudId,
                        enabled = enabled,
                        loading = false
                    )
                } catch (e: Throwable) {
                    GlobalLogger.error(
                        "Failed to toggle restriction with id = $cloudId enabled state to $enabled",
                        e
                    )
                    //roll back value if error occurred
                    updateRestrictionEnabled(
                        list = diffUtilCallback.newItems.filterIsInstance<RestrictionItemViewModel>(),
                        cloudId = cloudId,
                        enabled = !enabled,
                        loading = false
                    )
                }

                diffUtilCallback.diff(newRestrictionList.sortedWith(restrictionsState))
            }
            newList.dispatchDiffUpdates(diffUtilCallback, diffUpdateCallback)
        }
    }
}
