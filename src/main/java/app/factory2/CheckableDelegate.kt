/*
 * Renders SingleChoiceViewModel items as radio-option rows. The holder shows the label, checks the
 * radio button from the item's selected flag, and reports clicks to the listener with the row's
 * adapter position and label.
 */
package app.factory2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.RadioOptionBinding
import app.viewmodel.BaseViewModel
import app.viewmodel.SingleChoiceViewModel

class CheckableDelegate(
  private val clickListener: CheckableClickListener
) : ItemDelegate {
  override val viewType = 19

  override fun canHandle(item: BaseViewModel): Boolean = item is SingleChoiceViewModel

  class CheckableHolder(
    private val binding: RadioOptionBinding,
    private val clickListener: CheckableClickListener
  ) : ItemViewHolder(binding.root) {
    override fun bind(item: BaseViewModel) {
      if (item is SingleChoiceViewModel) {
        binding.run {
          labelText.setText(item.label)
          radioButton.isChecked = item.selected

          // adapterPosition is read when the click happens rather than at bind time, so it stays
          // current after inserts or moves. It is RecyclerView.NO_POSITION once the holder no
          // longer holds an item.
          radioButton.setOnClickListener {
            clickListener.onRowClick(adapterPosition, item.label)
          }

          root.setOnClickListener {
            clickListener.onRowClick(adapterPosition, item.label)
          }

        }
      }
    }

  }

  override fun createViewHolder(container: ViewGroup): ItemViewHolder {
    val inflater = LayoutInflater.from(container.context)
    val textBinding = RadioOptionBinding.inflate(inflater, container, false)

    return CheckableHolder(
      textBinding,
      clickListener
    )
  }

  interface CheckableClickListener {
    fun onRowClick(pos: Int, label: String)
  }
}
