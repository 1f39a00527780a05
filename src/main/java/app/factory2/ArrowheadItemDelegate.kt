/*
 * Shows an arrowhead choice as an icon with a label in a list, and accepts only
 * ArrowheadCustomizationItemViewModel rows. createViewHolder inflates the layout and hands the
 * listener to the holder. bind copies the item into the views and sends taps back through
 * ArrowheadClickListener.
 */
package app.factory2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ImageTextItemBinding
import app.viewmodel.ArrowheadCustomizationItemViewModel
import app.viewmodel.BaseViewModel
import coil.load

class ArrowheadItemDelegate(
    private val listener: ArrowheadClickListener
) : ItemDelegate {
    interface ArrowheadClickListener {
        fun onArrowheadClick(item: ArrowheadCustomizationItemViewModel)
    }

    override val viewType: Int = 29

    override fun canHandle(item: BaseViewModel): Boolean {
        return item is ArrowheadCustomizationItemViewModel
    }

    override fun createViewHolder(container: ViewGroup): ItemViewHolder {
        val inflater = LayoutInflater.from(container.context)
        val binding = ImageTextItemBinding.inflate(inflater, container, false)
        return ArrowheadViewHolder(binding, listener)
    }

    private class ArrowheadViewHolder(
        private val binding: ImageTextItemBinding,
        private val listener: ArrowheadClickListener
    ) : ItemViewHolder(binding.root) {
        /**
         * Each bind replaces the previous click listener, so a recycled view reports the item it
         * now shows. The icon and the label both take isSelected as their activated state.
         */
        override fun bind(item: BaseViewModel) {
            if (item is ArrowheadCustomizationItemViewModel) {
                binding.icon.load(item.imageResourceId)
                binding.label.text = item.name
                binding.icon.isActivated = item.isSelected
                binding.label.isActivated = item.isSelected
                binding.root.setOnClickListener { listener.onArrowheadClick(item) }
            }
        }
    }
}
