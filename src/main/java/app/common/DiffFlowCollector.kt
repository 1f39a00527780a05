package app.common

import androidx.recyclerview.widget.DiffUtil
import app.diff.SortedListDiffCallback
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class DiffFlowCollector<T : BaseViewModel>(
    private val collector: FlowCollector<DiffUtil.DiffResult>,
    private val diffProcessor: SortedListDiffCallback,
) : FlowCollector<List<T>> {
    /**
     * Each list is diffed fully before the next one is taken, since emit suspends until the
     * downstream collector is done with the result.
     */
    override suspend fun emit(value: List<T>) {
        val diffResult = diffProcessor.awaitDiff(value)
        collector.emit(diffResult)
    }
}
