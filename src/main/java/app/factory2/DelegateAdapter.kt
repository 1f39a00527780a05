/*
 * A RecyclerView adapter that hands each row to the first delegate in the set that accepts its
 * item. getItemViewType takes that delegate's viewType, onCreateViewHolder finds the delegate with
 * the same viewType to build the holder, and binding looks the delegate up again by item. setItems
 * swaps the list without notifying, and the diff callbacks forward to the matching notify calls.
 */
package app.factory2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.diff.AdapterCallback
import app.viewmodel.BaseViewModel

class DelegateAdapter(
  private val delegates: Set<ItemDelegate>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AdapterCallback {

  /**
   * Immutable list of the items currently shown. It is never mutated directly, but replaced
   * entirely via [setItems].
   */
  private var items: List<BaseViewModel> = emptyList()

  override fun setItems(newItems: List<BaseViewModel>) {
    items = newItems
  }

  fun bindItem(holder: ItemViewHolder, position: Int) {
    val item = items[position]
    // first throws NoSuchElementException when no delegate accepts the item. If two delegates
    // accept the same item, the set's iteration order decides which one wins.
    delegates.first { it.canHandle(item) }.bindViewHolder(holder, item)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
    return delegates.first {
      it.viewType == viewType
    }.createViewHolder(parent)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Using unsafe cast to ItemViewHolder, assuming consumption of createViewHolder
    bindItem(holder as ItemViewHolder, position)
  }

  override fun getItemCount(): Int = items.size

  override fun getItemViewType(position: Int): Int =
    delegates.first { it.canHandle(items[position]) }.viewType

  override fun getItemId(position: Int): Long {
    val item = items[position]
    if (hasStableIds()) {
      val delegate = delegates.firstOrNull { it.canHandle(item) }
      delegate?.let {
        // If the delegate returns a null id, this falls through to the default, which is
        // RecyclerView.NO_ID.
        it.getItemId(item)?.let { return it }
      }
    }
    return super.getItemId(position)
  }

  override fun onChanged(position: Int, count: Int, payload: Any?) {
    notifyItemRangeChanged(position, count, payload)
  }

  override fun onInserted(position: Int, count: Int) {
    notifyItemRangeInserted(position, count)
  }

  override fun onMoved(fromPosition: Int, toPosition: Int) {
    notifyItemMoved(fromPosition, toPosition)
  }

  override fun onRemoved(position: Int, count: Int) {
    notifyItemRangeRemoved(position, count)
  }
}
