/*
 * Wraps an available appointment slot with its label and flags, giving the slot itself to
 * BaseViewModel.
 */
package app.viewmodel

import com.norrovex.quasar.api.model.cloud.AvailableAppointmentTimes

data class ScheduleAppointmentTimeViewModel(
    val timeText: String,
    val timeSlot: AvailableAppointmentTimes.AvailableAppointmentSlot,
    val isSelectable: Boolean,
    val isActivated: Boolean
) : BaseViewModel(timeSlot)
