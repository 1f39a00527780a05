/*
 * openRestriction is the only member it adds. Back comes from BaseFragmentNavigator, and the rule
 * editor is a separate activity started through launchActivity.
 */
package app.navigation

import app.intent.RestrictionNavigator
import app.model3.RestrictionModel
import app.screens.DeviceScreentimeFragment
import com.norrovex.quasar.ui.activity.ScreentimeRuleActivity
import navigation.ParentListener

/**
 * Navigator of a device's screen-time rules list; a rule opens in the rule editor as an existing
 * rule.
 */
class DeviceScreentimeNavigator(
    fragment: DeviceScreentimeFragment,
    parentsListener: ParentListener
) : BaseFragmentNavigator(fragment, parentsListener), RestrictionNavigator {

    override fun openRestriction(restrictionModel: RestrictionModel) {
        // The third argument, false, is what marks the rule as existing here.
        launchActivity { context -> ScreentimeRuleActivity.createIntent(context, restrictionModel, false) }
    }
}
