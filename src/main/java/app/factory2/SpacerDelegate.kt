/*
 * Shows a placeholder row for ScheduleAppointmentLoadingViewModel items by inflating a fixed
 * layout whose holder binds nothing, so every such item looks the same.
 */
package app.factory2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.res.StringIds
import app.viewmodel.BaseViewModel
import app.viewmodel.ScheduleAppointmentLoadingViewModel

class SpacerDelegate() : ItemDelegate {
  override val viewType = 24

  override fun createViewHolder(container: ViewGroup): ItemViewHolder {
    val inflater = LayoutInflater.from(container.context)
    val view: View = inflater.run {
      inflate(StringIds.spacerLayout, container, false)
    }
    return SpacerHolder(view)
  }

  override fun canHandle(item: BaseViewModel): Boolean {
    return (item is ScheduleAppointmentLoadingViewModel)
  }

  private class SpacerHolder(view: View) :
    ItemViewHolder(view) {
    /**
     * Nothing here depends on the item, so there is no state to reset when the holder is recycled.
     */
    override fun bind(item: BaseViewModel) {
      // NOOP
    }
  }

}
