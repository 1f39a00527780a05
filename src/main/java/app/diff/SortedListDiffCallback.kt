/*
 * Feeds DiffUtil from two lists it keeps between calls: each diff moves the current list to old,
 * stores the new one and computes the changes. Items match by uniqueId and count as unchanged when
 * they are equal. The first call compares against an empty list, so every item shows as an
 * insertion.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.viewmodel.BaseViewModel

/**
 * [DiffUtil.Callback] that compares two lists by [BaseViewModel.uniqueId] and [Any.equals].
 *
 * @see pushItems
 * @see diff
 */
open class SortedListDiffCallback : DiffUtil.Callback() {

    private var oldItems: List<BaseViewModel> = emptyList()
    var newItems: List<BaseViewModel> = emptyList()
        private set

    override fun getOldListSize(): Int = oldItems.size
    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPos: Int, newItemPos: Int): Boolean {
        // Compare unique IDs
        val oldItem: BaseViewModel = oldItems[oldItemPos]
        val newItem: BaseViewModel = newItems[newItemPos]
        return oldItem.uniqueId == newItem.uniqueId
    }

    override fun areContentsTheSame(oldItemPos: Int, newItemPos: Int): Boolean {
        return oldItems[oldItemPos] == newItems[newItemPos]
    }

    fun pushItems(value: List<BaseViewModel>) {
        oldItems = this.newItems
        newItems = value
    }

    fun diff(sortedItems: List<BaseViewModel>): DiffUtil.DiffResult {
        pushItems(sortedItems)
        return DiffUtil.calculateDiff(this)
    }

    /**
     * Has no suspension point; the diff runs on the calling thread.
     */
    suspend fun awaitDiff(list: List<BaseViewModel>): DiffUtil.DiffResult = diff(list)

}
