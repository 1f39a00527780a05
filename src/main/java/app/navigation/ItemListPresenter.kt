/*
 * Navigator for the retail account settings screen. Loading calls go to a LoadingDialogController
 * on the same fragment, and the password change opens as a fresh ChangePasswordFragment pushed
 * through the parent listener.
 */
package app.navigation

import app.intent.LoadingNavigator
import navigation.ParentListener as ParentsListener
import app.intent.RetailAccountSettingsNavigator
import app.screens.ChangePasswordFragment
import app.screens.RetailAccountSettingsFragment

class ItemListPresenter(
    fragment: RetailAccountSettingsFragment,
    parentsListener: ParentsListener
) : BaseFragmentNavigator(
    fragment = fragment,
    parentsListener = parentsListener
), RetailAccountSettingsNavigator, LoadingNavigator {

    private val delegate = LoadingDialogController(fragment)

    override fun showLoading() {
        delegate.showLoading()
    }

    override fun hideLoading() {
        delegate.hideLoading()
    }

    override fun openChangePassword() {
        // A new instance with no arguments is created on each call.
        parentListener.navigate(ChangePasswordFragment())
    }
}
