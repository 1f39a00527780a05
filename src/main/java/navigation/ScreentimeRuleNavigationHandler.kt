/*
 * Adds one argumentless call to NavigationHandler, so the implementer chooses which rule appears.
 */
package navigation

import app.intent.NavigationHandler

/**
 * Navigator of the screen-time rule editor: back, and the editor's first page for the rule the
 * activity was opened with.
 */
interface ScreentimeRuleNavigationHandler : NavigationHandler {
    fun showDefaultRestriction()
}
