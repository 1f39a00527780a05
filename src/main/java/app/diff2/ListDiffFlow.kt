/*
 * Turns a flow of view-model lists into diff results by running it through processDiffs with the
 * injected callbacks and dispatchers. It then pairs each result with diffProcessor.newItems. The
 * items property reads that same newItems, so both report whatever list the diff processor holds
 * at the time of the read.
 */
package app.diff2

import app.common.processDiffs
import app.coroutines.Dispatchers
import app.diff.AdapterCallback
import app.diff.SortedListDiffCallback
import kotlinx.coroutines.flow.Flow
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.map

class ListDiffFlow (
    private val dispatchers: Dispatchers,
    private val diffProcessor: SortedListDiffCallback,
    private val updateCallback: AdapterCallback,
) : DiffDispatcher {

    override fun Flow<List<BaseViewModel>>.dispatchFlow(): Flow<DiffDispatchedResult> {
        return processDiffs(
            diffProcessor = diffProcessor,
            updateCallback = updateCallback,
            dispatchers = dispatchers,
        ).map { result ->
            DiffDispatchedResult(result, diffProcessor.newItems)
        }
    }

    override val items: List<BaseViewModel>
        get() = diffProcessor.newItems

}
