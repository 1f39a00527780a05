/*
 * Shows restriction items in RestrictionView rows built in code instead of inflated from a layout.
 * Toggle and tap events go to a listener, keyed by the item's cloudId. Each bind copies the item's
 * icon, name, devices, time, loading and enabled state onto the view, then installs new callbacks.
 */
package app.factory2

import android.view.View
import android.view.ViewGroup
import com.norrovex.quasar.ui.widget.RestrictionView
import app.viewmodel.BaseViewModel
import app.viewmodel.RestrictionItemViewModel

class RestrictionAdapter(private val clickListener: RestrictionListener) : ItemDelegate {

    override val viewType: Int = 6

    override fun createViewHolder(container: ViewGroup): ItemViewHolder {
        val restrictionView = RestrictionView(container.context)
        return RestrictionViewHolder(restrictionView, clickListener)
    }

    override fun canHandle(item: BaseViewModel): Boolean = item is RestrictionItemViewModel

    override fun getItemId(item: BaseViewModel): Long? = defaultItemId(item)

    override fun bindViewHolder(holder: ItemViewHolder, item: BaseViewModel) =
        defaultBind(holder, item)

    private class RestrictionViewHolder(
        view: View,
        private val listener: RestrictionListener
    ) : ItemViewHolder(view) {

        override fun bind(item: BaseViewModel) {
            // If either cast fails, bind returns before anything is set, so the view keeps its
            // earlier content and callbacks.
            val restrictionItem = item as? RestrictionItemViewModel ?: return
            val restrictionView = itemView as? RestrictionView ?: return
            restrictionView.iconResId = restrictionItem.iconResId
            restrictionView.restrictionName = restrictionItem.restrictionName
            restrictionView.restrictedDevices = restrictionItem.restrictedDevices
            restrictionView.restrictionTime = restrictionItem.restrictionTime
            restrictionView.loading = restrictionItem.loading
            restrictionView.restrictionEnabled = restrictionItem.enabled
            // Both callbacks capture this restrictionItem. They are set again on every bind so
            // they report the cloudId of the item now shown, not one bound earlier.
            restrictionView.setToggleRestrictionListener { isEnabled: Boolean ->
                listener.onToggleRestriction(restrictionItem.cloudId, isEnabled)
            }
            restrictionView.setOnClickListener {
                listener.onRestrictionClicked(restrictionItem.cloudId)
            }
        }
    }

    interface RestrictionListener {
        fun onToggleRestriction(cloudId: String, enable: Boolean)
        fun onRestrictionClicked(cloudId: String)
    }
}
