/*
 * The two navigate calls swap the page that is shown; handleReselect acts on whichever page is
 * shown at that moment.
 */
package app.intent

/**
 * Navigator of the screen-time overview: it shows the rules list while the account has rules and
 * the no-rules page otherwise.
 */
interface ScreentimeNavigator : NavigationHandler {
    fun navigateToRestricted()
    fun navigateToUnrestricted()
    /** The overview's tab was selected again: the shown page scrolls back to its top. */
    fun handleReselect()
}
