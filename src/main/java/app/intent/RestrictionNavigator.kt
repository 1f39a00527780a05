/*
 * DeviceScreentimeNavigator implements this and opens the editor with the model as an existing
 * rule.
 */
package app.intent

import app.model3.RestrictionModel

/**
 * Navigator of a device's screen-time rules: opens the rule editor for one of them.
 */
interface RestrictionNavigator : NavigationHandler {
    fun openRestriction(restrictionModel: RestrictionModel)
}
