/*
 * Holds weekday text, date text and selectability flags for a scheduling date header, passing the
 * weekday text to BaseViewModel.
 */
package app.viewmodel

import kotlinx.datetime.Instant as DateTimeValue

data class ScheduleAppointmentHeaderViewModel(
    val dayOfWeekText: String,
    val dateText: String,
    val timeInstance: DateTimeValue,
    val isDateSelectable: Boolean,
    val isPreviousDateSelectable: Boolean,
    val isNextDateSelectable: Boolean
) : BaseViewModel(dayOfWeekText)
