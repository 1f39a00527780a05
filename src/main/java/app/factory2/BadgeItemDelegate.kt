/*
 * Renders SupportRowViewModel rows as cards that show either a badge with a count or an icon,
 * along with two lines of text, and passes taps to BadgeClickListener. getItemId derives the row
 * id from the title. The holder rebinds every view and the click listener on each bind.
 */
package app.factory2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.setGoneUnless
import app.ui.binding.BadgeCardBinding2
import app.viewmodel.BaseViewModel
import app.viewmodel.SupportRowViewModel

class BadgeItemDelegate(
    private val clickListener: BadgeClickListener
) : ItemDelegate {
    override val viewType = 20

    override fun canHandle(item: BaseViewModel): Boolean {
        return item is SupportRowViewModel
    }

    override fun getItemId(item: BaseViewModel): Long {
        // The cast is unchecked, so this expects only items that canHandle accepted. Two rows with
        // equal titles get the same id.
        return (item as SupportRowViewModel).title.hashCode().toLong()
    }

    override fun createViewHolder(container: ViewGroup): ItemViewHolder {
        val inflater = LayoutInflater.from(container.context)
        val binding = BadgeCardBinding2.inflate(inflater, container, false)
        return BadgeViewHolder(binding, clickListener)
    }

    interface BadgeClickListener {
        fun onBadgeClick(item: SupportRowViewModel)
    }

    class BadgeViewHolder(
        private val binding: BadgeCardBinding2,
        private val clickListener: BadgeClickListener
    ) : ItemViewHolder(binding.root) {
        override fun bind(item: BaseViewModel) {
            if (item is SupportRowViewModel) {
                binding.badge.setGoneUnless(item.showBadge)
                binding.badge.setBadgeCount(item.badgeCount)
                // This condition holds only when showBadge is false and an icon exists, so it is
                // never true at the same time as the badge's condition.
                binding.iconImage.setGoneUnless(!item.showBadge && item.icon != null)
                binding.iconImage.setImageDrawable(item.icon)
                binding.subtitleText.text = item.title
                binding.titleText.text = item.description

                binding.root.setOnClickListener { clickListener.onBadgeClick(item) }
            }
        }
    }
}
