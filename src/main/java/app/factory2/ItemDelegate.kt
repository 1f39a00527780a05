/*
 * The contract for one row type: a view type number, a holder factory, and canHandle, which
 * decides whether this delegate serves an item.
 */
package app.factory2

import android.view.ViewGroup
import app.viewmodel.BaseViewModel

interface ItemDelegate {

  val viewType: Int

  fun createViewHolder(container: ViewGroup): ItemViewHolder

  fun canHandle(item: BaseViewModel): Boolean

  fun bindViewHolder(holder: ItemViewHolder, item: BaseViewModel) {
    holder.bind(item)
  }

  /**
   * The default null means this delegate supplies no stable id.
   */
  fun getItemId(item: BaseViewModel): Long? = null
}
