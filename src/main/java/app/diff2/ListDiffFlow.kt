package app.diff2

import app.common.processDiffs
import app.coroutines.Dispatchers
import app.diff.AdapterCallback
import app.diff.SortedListDiffCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Wraps each diff from processDiffs with the list it produced, so a collector gets the diff and
 * its matching list together.
 */
class ListDiffFlow (
    private val dispatchers: Dispatchers,
    private val diffProcessor: SortedListDiffCallback,
    private val updateCallback: AdapterCallback,
) : DiffFlowOperator {

    override fun Flow<Any?>.transform(): Flow<Any?> {
        return processDiffs(
            flow = this,
            diffProcessor = diffProcessor,
            updateCallback = updateCallback,
            coroutineDispatcher = dispatchers,
        ).map { result ->
            DiffDispatchedResult(result, diffProcessor.getNewItems())
        }
    }

    override fun getNewItems(): List<Any?> {
        return diffProcessor.getNewItems()
    }

}
