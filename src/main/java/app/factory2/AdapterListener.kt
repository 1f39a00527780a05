/*
 * Supplies the row type for SettingsCellViewModel items: it inflates a CellBinding-backed holder,
 * and each bind copies the title, end text, description and title text appearance onto the cell. A
 * click on the cell reports the item's settings type to the listener, which the delegate passes to
 * every holder it creates.
 */
package app.factory2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.setTextAppearanceCompat
import app.model3.SettingsCellViewModel
import app.model3.SettingsType
import app.ui.binding.CellBinding
import app.viewmodel.BaseViewModel

class AdapterListener(
  private val listener: ItemSelectListener
) : ItemDelegate {
  override val viewType = 28

  override fun createViewHolder(container: ViewGroup): ItemViewHolder {
    val inflater = LayoutInflater.from(container.context)
    val binding = CellBinding.inflate(inflater, container, false)
    return FlexibleCellHolder(binding, listener)
  }

  override fun canHandle(item: BaseViewModel): Boolean {
    return item is SettingsCellViewModel
  }

  class FlexibleCellHolder(
    private val binding: CellBinding,
    private val listener: ItemSelectListener
  ) : ItemViewHolder(binding.root) {

    override fun bind(item: BaseViewModel) {

      val cell = binding.cell
      if (item is SettingsCellViewModel) {
        cell.firstLineText = item.titleText
        cell.endText = item.endText
        cell.secondLineText = item.descriptionText
        cell.binding.labelView.setTextAppearanceCompat(item.titleTextAppearanceResId)
        // This replaces any earlier click listener, so a recycled holder reports only the type of
        // the item it last bound.
        cell.setOnClickListener { listener.onItemSelected(item.type) }
      }
    }
  }

  interface ItemSelectListener {
    fun onItemSelected(item: SettingsType)
  }
}
