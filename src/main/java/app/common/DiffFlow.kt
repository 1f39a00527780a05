/*
 * Turns a flow of view-model lists into applied RecyclerView updates. Each list is diffed on the
 * default dispatcher through a DiffFlowCollector, which pairs the diff with the new items. On the
 * main dispatcher the pair is applied to updateCallback, and only then is the diff result passed
 * downstream.
 */
package app.common

import androidx.recyclerview.widget.DiffUtil
import app.coroutines.Dispatchers
import app.diff.AdapterCallback
import app.diff.SortedListDiffCallback
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Calculates diffs of the emitted lists through [SortedListDiffCallback] on the default dispatcher and dispatches
 * them to [updateCallback] on the main dispatcher.
 */
internal fun <T : BaseViewModel> Flow<List<T>>.processDiffs(
    diffProcessor: SortedListDiffCallback,
    updateCallback: AdapterCallback,
    dispatchers: Dispatchers,
): Flow<DiffUtil.DiffResult> {
    // This anonymous Flow routes each upstream list through DiffFlowCollector, and the flowOn that
    // follows it moves all of that diff work onto the default dispatcher.
    return object : Flow<Pair<DiffUtil.DiffResult, List<BaseViewModel>>> {
        override suspend fun collect(collector: FlowCollector<Pair<DiffUtil.DiffResult, List<BaseViewModel>>>) {
            this@processDiffs.collect(
                DiffFlowCollector(
                    collector = collector,
                    diffProcessor = diffProcessor,
                ),
            )
        }
    }.flowOn(dispatchers.defaultDispatcher)
        .onEach { (diffResult, items) ->
            updateCallback.setItems(items)
            // Items are set before updates are dispatched, so the callback already holds the new
            // list when the change notifications reach it.
            diffResult.dispatchUpdatesTo(updateCallback)
        }.map { it.first }.flowOn(dispatchers.mainDispatcher)
}
