/*
 * Handles navigation for the display settings screen. Showing and hiding loading both go to one
 * LoadingDialogController built on that fragment. The two setting actions push either the
 * brightness screen or the sleep-mode screen through the inherited parentListener.
 */
package app.navigation

import app.intent.UnitDisplaySettingsNavigator
import com.norrovex.quasar.navigator.NavigatorListener as ThreeDepProductK
import app.screens.UnitBrightnessFragment
import app.screens.UnitDisplaySettingsFragment
import app.screens.UnitSleepModeFragment

class ChildDashboardNavigator(
    fragment: UnitDisplaySettingsFragment,
    parentsListener: ThreeDepProductK,
) : BaseFragmentNavigator(fragment, parentsListener), UnitDisplaySettingsNavigator {
    /**
     * One controller is created eagerly per navigator, and both loading calls go through it.
     */
    private val childHelper: LoadingDialogController = LoadingDialogController(fragment)

    override fun showLoading() {
        childHelper.showLoading()
    }

    override fun hideLoading() {
        childHelper.hideLoading()
    }

    override fun showFirstSetting() {
        parentListener.navigate(UnitBrightnessFragment.create())
    }

    override fun showSecondSetting() {
        parentListener.navigate(UnitSleepModeFragment.create())
    }
}
