/*
 * Navigator for the LAN settings screen. Its only behaviour of its own is forwarding loading show
 * and hide calls to a LoadingDialogController on the same fragment.
 */
package app.navigation

import app.intent.LanNavigator
import app.intent.LoadingNavigator
import navigation.ParentListener as ParentsListener
import app.screens.LanSettingsFragment

class StatusPresenter(
    fragment: LanSettingsFragment,
    parentsListener: ParentsListener
) : BaseFragmentNavigator(
    fragment = fragment,
    parentsListener = parentsListener
), LanNavigator, LoadingNavigator {

    private val delegate = LoadingDialogController(fragment)

    override fun showLoading() {
        delegate.showLoading()
    }

    override fun hideLoading() {
        delegate.hideLoading()
    }
}
