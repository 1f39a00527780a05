/*
 * Shows ServiceHeaderViewModel items (view type 8) as a header. The view is inflated from the
 * resource StringIds.serviceHeader, and bind writes the item's title into it.
 */
package app.factory2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.res.StringIds
import app.viewmodel.BaseViewModel
import app.viewmodel.ServiceHeaderViewModel

class TextItemDelegate() : ItemDelegate {

  override val viewType: Int
    get() = 8

  override fun createViewHolder(container: ViewGroup): ItemViewHolder {
    val layoutInflater = LayoutInflater.from(container.context)
    val view = layoutInflater.inflate(StringIds.serviceHeader, container, false)
    return TextItemViewHolder(view)
  }

  override fun canHandle(item: BaseViewModel): Boolean = item is ServiceHeaderViewModel

  private class TextItemViewHolder(view: View) : ItemViewHolder(view) {

    override fun bind(item: BaseViewModel) {
      // Other item types leave the view unchanged. The safe cast means a root that isn't a
      // TextView shows no title and throws nothing.
      if (item is ServiceHeaderViewModel) {

        // The inflated layout's root is expected to be a TextView.
        (itemView as? TextView)?.setText(item.title)
      }
    }
  }
}
