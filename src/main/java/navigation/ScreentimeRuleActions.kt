/*
 * openScreentimeRules receives the RestrictionModel to edit; the dialog pair takes no arguments,
 * so the dialog gets nothing through this interface.
 */
package navigation

import app.intent.NavigationHandler
import app.model3.RestrictionModel

/**
 * Navigator of the no-rules page: opens the rule editor with a template rule, and shows or closes
 * the loading dialog while a template is being prepared.
 */
interface ScreentimeRuleActions : NavigationHandler {
    fun openScreentimeRules(restrictionModel: RestrictionModel)
    fun showRulesDialog()
    fun closeDialog()
}
