/*
 * The list dialog receives the items and the index to preselect; showConfirmDialog takes onDisable
 * for the confirm button and onDismissOrCancel for any other way of closing.
 */
package app.intent

/**
 * Navigation of the wireless settings screen: the channel list dialog (its choice comes back to
 * the screen under [dialogId]), the progress dialog shown while settings are saved or Wi-Fi is
 * toggled, and the confirmation asked before Wi-Fi is turned off. It follows the screen's start
 * and stop ([ScreenLifecycle]).
 */
interface WirelessNavigator : NavigationHandler, ScreenLifecycle {
    fun showListDialog(items: Array<String>, selection: Int, dialogId: Int)

    fun showCancelDialog()

    fun dismissDialog()

    fun showConfirmDialog(onDisable: () -> Unit, onDismissOrCancel: () -> Unit)
}
