/*
 * Supplies list rows for ScheduleAppointmentTimeViewModel items. canHandle claims those items,
 * createViewHolder inflates a TextOnlyBinding row, and bind fills the label with timeText, mirrors
 * isActivated and routes clicks to the single OnSiteClickListener given to the adapter.
 */
package app.factory2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.TextOnlyBinding
import app.viewmodel.BaseViewModel
import app.viewmodel.ScheduleAppointmentTimeViewModel

class SiteDelegateAdapter(private val listener: OnSiteClickListener) : ItemDelegate {
    override val viewType = 23

    interface OnSiteClickListener {
        fun onSiteClicked(site: ScheduleAppointmentTimeViewModel)
    }

    override fun createViewHolder(container: ViewGroup): ItemViewHolder {
        return SiteViewHolder(TextOnlyBinding.inflate(LayoutInflater.from(container.context), container, false), listener)
    }

    override fun canHandle(item: BaseViewModel) = item is ScheduleAppointmentTimeViewModel

    private class SiteViewHolder(private val binding: TextOnlyBinding, private val listener: OnSiteClickListener) : ItemViewHolder(binding.root) {
        override fun bind(item: BaseViewModel) {
            (item as? ScheduleAppointmentTimeViewModel)?.also { site ->
                binding.contentLayout.setOnClickListener {
                    // Clicks on rows whose isSelectable is false are dropped. The flag is read
                    // from the bound item when the click happens, not when the row is bound.
                    if (site.isSelectable) {
                        listener.onSiteClicked(site)
                    }
                }
                // This is set on every bind, including to false, so a recycled row does not keep
                // the activated look of an item it showed earlier.
                binding.contentLayout.isActivated = site.isActivated
                binding.label.text = site.timeText
            }
        }
    }
}
