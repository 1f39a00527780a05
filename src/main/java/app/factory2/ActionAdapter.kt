/*
 * Supplies list rows for SupportFooterViewModel items: canHandle selects them, createViewHolder
 * inflates a two-text layout, and bind shows the title and link text and sends taps on the link
 * text to the ActionClickListener.
 */
package app.factory2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.TwoTextBinding
import app.viewmodel.BaseViewModel
import app.viewmodel.SupportFooterViewModel

internal class ActionAdapter(
    private val clickListener: ActionClickListener,
) : ItemDelegate {

    interface ActionClickListener {
        fun onActionClick()
    }

    companion object {
        private const val VIEW_TYPE = 21
    }

    override val viewType: Int = VIEW_TYPE

    override fun canHandle(item: BaseViewModel): Boolean = item is SupportFooterViewModel

    /**
     * The cast is unchecked, so this must only receive items that canHandle accepted; the id is
     * the hash of linkText, so two footers with equal link text get equal ids.
     */
    override fun getItemId(item: BaseViewModel): Long = with(item as SupportFooterViewModel) {
        linkText.hashCode().toLong()
    }

    override fun createViewHolder(container: ViewGroup): ActionViewHolder {
        val binding = TwoTextBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )

        return ActionViewHolder(binding, clickListener)
    }

    class ActionViewHolder(
        private val binding: TwoTextBinding,
        private val clickListener: ActionClickListener,
    ) : ItemViewHolder(binding.root) {

        override fun bind(item: BaseViewModel) {
            // An item of another type leaves the holder showing whatever it was last bound with.
            val item = item as? SupportFooterViewModel ?: return

            with(binding) {
                // Populate UI with view model data
                primaryText.text = item.title
                secondaryText.text = item.linkText
                // Only the link text is clickable, and the callback carries no data from the item.
                secondaryText.setOnClickListener {
                    clickListener.onActionClick()
                }
            }
        }
    }
}
