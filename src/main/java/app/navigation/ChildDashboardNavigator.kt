package app.navigation

import app.intent.ChildSettingsActions
import app.intent.ChildSetupActions
import com.norrovex.quasar.navigator.NavigatorListener as ThreeDepProductK
import app.screens.ChildSettingsFragment
import app.screens.UnitBrightnessFragment
import app.screens.UnitDisplaySettingsFragment

class ChildDashboardNavigator(
    fragment: UnitDisplaySettingsFragment,
    parentsListener: ThreeDepProductK,
) : BaseFragmentNavigator(fragment, parentsListener), ChildSetupActions, ChildSettingsActions {
    /**
     * One controller is created eagerly per navigator, and both child setup calls go through it.
     */
    private val childHelper: LoadingDialogController = LoadingDialogController(fragment)

    override fun showChildSetup() {
        childHelper.showChildSetup()
    }

    override fun refreshChildSetup() {
        childHelper.refreshChildSetup()
    }

    override fun openManageChild() {
        parentListener.navigate(UnitBrightnessFragment.create())
    }

    override fun openChildSettings() {
        parentListener.navigate(ChildSettingsFragment.create())
    }
}
