/*
 * Shows a ScheduleAppointmentEmptyViewModel (view type 25) as an icon and two texts. bind copies
 * the item's drawable, title and description into the binding, and ignores every other item type.
 */
package app.factory2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.TextImageTextBinding
import app.viewmodel.BaseViewModel
import app.viewmodel.ScheduleAppointmentEmptyViewModel

class HeaderImageDelegate : ItemDelegate {

  override val viewType: Int
    get() = 25

  override fun createViewHolder(container: ViewGroup): ItemViewHolder {
    val layoutInflater = LayoutInflater.from(container.context)
    val binding = TextImageTextBinding.inflate(layoutInflater, container, false)
    return HeaderImageViewHolder(binding)
  }

  override fun canHandle(item: BaseViewModel): Boolean = item is ScheduleAppointmentEmptyViewModel

  private class HeaderImageViewHolder(private val binding: TextImageTextBinding) : ItemViewHolder(binding.root) {

    override fun bind(item: BaseViewModel) {
      if (item is ScheduleAppointmentEmptyViewModel) {
        binding.iconImage.setImageDrawable(item.drawable)
        // Field names don't match here: the item's title goes into valueText and its description
        // into titleText.
        binding.valueText.setText(item.title)
        binding.titleText.setText(item.description)
      }
    }
  }
}
