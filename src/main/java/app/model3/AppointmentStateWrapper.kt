package app.model3

/**
 * Carries the current appointment group from the appointments flow to the support actions
 * mapper, which picks the appointment row from [listItem].
 */
data class AppointmentStateWrapper(val listItem: AppointmentListItem)
