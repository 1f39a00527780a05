/*
 * From the settings screen, opens the update flow as an UpdateDhcp screen created with true.
 * SlideBottomTransition is passed positionally as the transition.
 */
package app.navigation

import navigation.ParentListener as ParentsListener
import app.intent.SettingsNavigator
import app.screens.SettingsFragment
import app.screens.UpdateDhcp
import transition.SlideBottomTransition

class SettingsPresenter(
    fragment: SettingsFragment,
    parentsListener: ParentsListener
) : BaseFragmentNavigator(
    fragment,
    parentsListener
), SettingsNavigator {

    override fun openUpdate() {
        parentListener.navigate(
            UpdateDhcp.create(true),
            SlideBottomTransition
        )
    }
}
