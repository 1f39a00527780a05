/*
 * Supplies list rows for AppointmentListItemViewModel items, each with date, time and duration
 * texts, a primary action button and an optional add-to-calendar button. createViewHolder inflates
 * a detail panel and hands it the shared AppointmentClickListener. bind copies the view model's
 * texts into the panel, shows or hides the groups whose data is missing, and installs click
 * handlers. The handlers capture the item from the latest bind and report its values to the
 * listener.
 */
package app.factory2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.setGoneUnless
import app.ui.binding.DetailPanelBinding
import app.viewmodel.AppointmentListItemViewModel
import app.viewmodel.BaseViewModel

class AppointmentAdapter(
    private val listener: AppointmentClickListener,
) : ItemDelegate {

    companion object {
        private const val VIEW_TYPE = 26
    }

    interface AppointmentClickListener {
        fun onAppointmentClick(
            appointmentId: String,
            isReschedulable: Boolean,
            isPinned: Boolean,
        )

        /**
         * Receives the event times in milliseconds and a title that the adapter guarantees is
         * non-null, while the description may be null.
         */
        fun onCalendarClick(
            startTimeMs: Long,
            endTimeMs: Long,
            calendarEventTitle: String,
            calendarEventDescription: String?,
        )
    }

    override val viewType: Int = VIEW_TYPE

    override fun canHandle(item: BaseViewModel): Boolean =
        item is AppointmentListItemViewModel

    override fun createViewHolder(container: ViewGroup): ItemViewHolder {
        val binding = DetailPanelBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )

        return AppointmentViewHolder(binding, listener)
    }

    class AppointmentViewHolder(
        private val binding: DetailPanelBinding,
        private val listener: AppointmentClickListener,
    ) : ItemViewHolder(binding.root) {

        override fun bind(item: BaseViewModel) {
            val item = item as? AppointmentListItemViewModel ?: return

            with(binding) {
                // Populate UI with view model data
                footerText.text = item.titleText
                subtitleText.text = item.dateText
                descriptionText.text = item.timeText
                // The three arrival views share one flag, so a dateText with a null timeText hides
                // all three views, including titleText.
                val isArrivalDetailsPresent =
                    item.dateText != null && item.timeText != null
                titleText.setGoneUnless(isArrivalDetailsPresent)
                subtitleText.setGoneUnless(isArrivalDetailsPresent)
                descriptionText.setGoneUnless(isArrivalDetailsPresent)

                // Duration and the primary action button are shown no matter which optional fields
                // are null.
                secondValueText.text = item.durationText
                actionTwoButton.text = item.primaryActionButtonText
                // Each bind replaces this listener, so a recycled row reports the id,
                // reschedulable flag and pinned flag of the item it now shows.
                actionTwoButton.setOnClickListener {
                    listener.onAppointmentClick(
                        appointmentId = item.appointmentId,
                        isReschedulable = item.isReschedulable,
                        isPinned = item.isPinned
                    )
                }

                // The calendar button is visible only when all four values are non-null, for
                // example a null endTimeMillis hides it even when the button text is set.
                val isAddToCalendarButtonPresent =
                    item.calendarButtonText != null
                            && item.calendarEventTitleText != null
                            && item.startTimeMillis != null
                            && item.endTimeMillis != null
                // The text is assigned even when null, because the button is then hidden anyway.
                actionOneButton.text = item.calendarButtonText
                actionOneButton.setGoneUnless(isAddToCalendarButtonPresent)
                actionOneButton.setOnClickListener {
                    // The nullable properties are checked again inside the click handler, so a
                    // click with a missing start, end or title sends nothing.
                    item.startTimeMillis?.let { start ->
                        item.endTimeMillis?.let { end ->
                            item.calendarEventTitleText?.let { eventTitle ->
                                listener.onCalendarClick(
                                    startTimeMs = start,
                                    endTimeMs = end,
                                    calendarEventTitle = eventTitle,
                                    calendarEventDescription = item.calendarEventDescriptionText
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
