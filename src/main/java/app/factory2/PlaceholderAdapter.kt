/*
 * Shows a fixed header row for ScreentimeTemplateRuleHeaderViewModel items by inflating
 * item_screentime_rule_header. Binding changes nothing, so the row looks the same whatever the
 * item holds.
 */
package app.factory2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.res.R
import app.viewmodel.BaseViewModel
import app.viewmodel.ScreentimeTemplateRuleHeaderViewModel

class PlaceholderAdapter : ItemDelegate {

    override val viewType = 4

    override fun createViewHolder(container: ViewGroup): ItemViewHolder {
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.item_screentime_rule_header, container, false)
        return PlaceholderViewHolder(view)
    }

    override fun canHandle(item: BaseViewModel) = item is ScreentimeTemplateRuleHeaderViewModel

    override fun getItemId(item: BaseViewModel) = defaultItemId(item)

    override fun bindViewHolder(holder: ItemViewHolder, item: BaseViewModel) =
        defaultBind(holder, item)

    /**
     * Bind is empty, so a recycled holder keeps the inflated layout as it is and reads nothing
     * from the item.
     */
    private class PlaceholderViewHolder(view: View) : ItemViewHolder(view) {
        override fun bind(item: BaseViewModel) {
            // no-op
        }
    }
}
