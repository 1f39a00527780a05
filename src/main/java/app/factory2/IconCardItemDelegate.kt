/*
 * Displays ScreentimeTemplateRuleCardViewModel rows as cards with an icon resource, a title and a
 * description. Each bind fills the views and sets a click listener that passes the item's id to
 * IconCardClickListener.onIconSelected.
 */
package app.factory2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.CardItemBinding
import app.viewmodel.BaseViewModel
import app.viewmodel.ScreentimeTemplateRuleCardViewModel

class IconCardItemDelegate(private val clickListener: IconCardClickListener) :
    ItemDelegate {
    interface IconCardClickListener {
        fun onIconSelected(position: Int)
    }

    override val viewType: Int = 5

    override fun createViewHolder(container: ViewGroup): ItemViewHolder {
        val inflater = LayoutInflater.from(container.context)
        val binding = CardItemBinding.inflate(inflater, container, false)
        return IconCardViewHolder(binding, clickListener)
    }

    override fun canHandle(item: BaseViewModel): Boolean {
        return item is ScreentimeTemplateRuleCardViewModel
    }

    private class IconCardViewHolder(
        private val binding: CardItemBinding,
        private val clickListener: IconCardClickListener
    ) : ItemViewHolder(binding.root) {
        /**
         * Items of any other type leave the views untouched. The click listener is replaced on
         * each bind, so a recycled card reports the id of the item it currently shows.
         */
        override fun bind(item: BaseViewModel) {
            if (item is ScreentimeTemplateRuleCardViewModel) {
                binding.iconImage.setImageResource(item.iconResId)
                binding.subtitleText.text = item.title
                binding.titleText.text = item.description
                binding.root.setOnClickListener { clickListener.onIconSelected(item.id) }
            }
        }
    }
}
