package app.common

import androidx.recyclerview.widget.DiffUtil
import app.diff.SortedListDiffCallback
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class DiffFlowCollector<T : BaseViewModel>(
    private val collector: FlowCollector<Pair<DiffUtil.DiffResult, List<BaseViewModel>>>,
    private val diffProcessor: SortedListDiffCallback,
) : FlowCollector<List<T>> {
    /**
     * Each list is diffed fully before the next one is taken. The list goes with its diff: across a
     * dispatcher change the next diff may be under way before this one is applied.
     */
    override suspend fun emit(value: List<T>) {
        val diffResult = diffProcessor.awaitDiff(value)
        collector.emit(diffResult to diffProcessor.newItems)
    }
}
