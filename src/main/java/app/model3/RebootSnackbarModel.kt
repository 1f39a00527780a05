/*
 * Holds a reboot status with an optional message, action, colours and icon, all left empty or null
 * unless given.
 */
package app.model3

import app.device3.TomahawkLocalSettings.RebootStatus as RebootState

data class RebootSnackbarModel(
    val state: RebootState,
    val message: String = "",
    val actionResId: Int? = null,
    val backgroundColor: Int? = null,
    val actionTextColor: Int? = null,
    val icon: Int? = null
) {
    companion object
}
