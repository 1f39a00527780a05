package app.common

import androidx.recyclerview.widget.DiffUtil
import app.diff.SortedListDiffCallback
import kotlinx.coroutines.flow.FlowCollector

internal class DiffFlowCollector<T : Any>(
    private val collector: FlowCollector<DiffUtil.DiffResult>,
    private val diffProcessor: SortedListDiffCallback<T>,
) : FlowCollector<List<T>> {
    /**
     * Each list is diffed fully before the next one is taken, since emit suspends until the
     * downstream collector is done with the result.
     */
    override suspend fun emit(value: List<T>) {
        val diffResult = diffProcessor.diffSuspend(value)
        collector.emit(diffResult)
    }
}
