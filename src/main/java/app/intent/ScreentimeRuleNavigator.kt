/*
 * Creating and editing both hand over a full RestrictionModel, so a new rule is built before
 * onCreateRule; the dialog call and openNoRules take nothing.
 */
package app.intent

import app.model3.RestrictionModel

/**
 * Navigator of the screen-time rules list: opens the rule editor for a new or an existing rule,
 * asks which kind of rule to add, and swaps to the no-rules page once the list is empty.
 */
interface ScreentimeRuleNavigator : NavigationHandler {
    fun onCreateRule(restrictionModel: RestrictionModel)
    fun onEditRule(restrictionModel: RestrictionModel)
    fun showRuleTypeDialog()
    fun openNoRules()
}
