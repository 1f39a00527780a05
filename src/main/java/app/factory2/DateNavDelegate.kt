/*
 * Turns each ScheduleAppointmentHeaderViewModel (view type 22) into a row with a weekday text, a
 * date text and two side images, and passes taps on to a DateNavListener. createViewHolder
 * inflates the binding and gives the listener to every holder. bind fills the texts, uses
 * setInvisibleIf to hide the first image when moving back isn't allowed and the second when moving
 * forward isn't, and sets click handlers. Each handler checks the item's flag again before it
 * calls the listener.
 */
package app.factory2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.setInvisibleIf
import app.ui.binding.TwoTextTwoImageBinding
import app.viewmodel.BaseViewModel
import app.viewmodel.ScheduleAppointmentHeaderViewModel

class DateNavDelegate(private val listener: DateNavListener) : ItemDelegate {

  override val viewType: Int
    get() = 22

  override fun createViewHolder(container: ViewGroup): ItemViewHolder {
    val inflater = LayoutInflater.from(container.context)
    val binding = TwoTextTwoImageBinding.inflate(inflater, container, false)
    return DateNavViewHolder(binding, listener)
  }

  override fun canHandle(item: BaseViewModel): Boolean = item is ScheduleAppointmentHeaderViewModel

  /**
   * Every callback receives the bound item, so the receiver can read its current date state.
   */
  interface DateNavListener {

    fun onNextDate(viewModel: ScheduleAppointmentHeaderViewModel)

    fun onDateSelected(viewModel: ScheduleAppointmentHeaderViewModel)

    fun onPreviousDate(viewModel: ScheduleAppointmentHeaderViewModel)
  }

  private class DateNavViewHolder(private val binding: TwoTextTwoImageBinding, private val listener: DateNavListener) : ItemViewHolder(binding.root) {

    /**
     * Handlers are set again on every bind, so a recycled holder's lambdas capture only the newest
     * item. An item of any other type leaves the texts and the earlier handlers as they were.
     */
    override fun bind(item: BaseViewModel) {
      if (item is ScheduleAppointmentHeaderViewModel) {
        binding.subtitleText.setText(item.dayOfWeekText)
        binding.titleText.setText(item.dateText)
        binding.firstImage.setInvisibleIf(!item.isPreviousDateSelectable)
        binding.secondImage.setInvisibleIf(!item.isNextDateSelectable)

        // The subtitle and the title lead to two handlers with the same body, and both end in
        // onDateSelected.
        binding.subtitleText.setOnClickListener {
          onDateClicked(item, it)
        }
        binding.titleText.setOnClickListener {
          onDateButtonClicked(item, it)
        }
        binding.firstImage.setOnClickListener {
          onPreviousClicked(item, it)
        }
        binding.secondImage.setOnClickListener {
          onNextClicked(item, it)
        }
      }
    }

    /**
     * Only isDateSelectable gates this. bind shows nothing for that flag, so a visible date can
     * ignore taps.
     */
    private fun onDateClicked(item: ScheduleAppointmentHeaderViewModel, view: View) {
      if (item.isDateSelectable) {
        listener.onDateSelected(item)
      }
    }

    private fun onDateButtonClicked(item: ScheduleAppointmentHeaderViewModel, view: View) {
      if (item.isDateSelectable) {
        listener.onDateSelected(item)
      }
    }

    /**
     * The same flag that hides the first image is checked here at click time, so onPreviousDate
     * fires only when the bound item allows moving back.
     */
    private fun onPreviousClicked(item: ScheduleAppointmentHeaderViewModel, view: View) {
      if (item.isPreviousDateSelectable) {
        listener.onPreviousDate(item)
      }
    }

    private fun onNextClicked(item: ScheduleAppointmentHeaderViewModel, view: View) {
      if (item.isNextDateSelectable) {
        listener.onNextDate(item)
      }
    }
  }
}
