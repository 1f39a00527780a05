package app.viewmodel

import android.graphics.drawable.Drawable

/**
 * Card shown for a day without free appointment slots: an icon, a title and a description.
 */
data class ScheduleAppointmentEmptyViewModel(
    val drawable: Drawable,
    val title: String,
    val description: String
) : BaseViewModel(title)
