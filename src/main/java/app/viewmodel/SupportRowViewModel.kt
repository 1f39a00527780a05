/*
 * A support screen row with an optional icon, a badge count with a show flag, and an action kind;
 * its title is its identity.
 */
package app.viewmodel

import android.graphics.drawable.Drawable

data class SupportRowViewModel(
    val icon: Drawable?,
    val title: String,
    val description: String,
    val badgeCount: Int = 0,
    val showBadge: Boolean = false,
    val actionType: SupportActionType,
) : BaseViewModel(title) {
    /**
     * Names the action this row stands for.
     */
    enum class SupportActionType {
        EMAIL, MESSAGE, SUPPORT_CENTER,
        APPOINTMENT_RESCHEDULE, APPOINTMENT_SCHEDULE, APPOINTMENT_LIST_OPEN,
    }
}
