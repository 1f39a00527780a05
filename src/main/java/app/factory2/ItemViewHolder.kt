package app.factory2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel.BaseViewModel

/**
 * Base class for all adapter view holders.
 */
abstract class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
   /**
    * Bind an item view model to the view.
    */
   abstract fun bind(item: BaseViewModel)
}
