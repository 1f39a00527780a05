/*
 * Opens DhcpReservationFragment through the parent listener when the support screen is requested.
 */
package app.navigation

import navigation.ParentListener as ParentsListener
import app.intent.SupportScreenNavigator
import app.screens.DhcpReservationFragment
import app.screens.SupportScreen

class SupportPresenter(
    fragment: SupportScreen,
    parentsListener: ParentsListener
) :
    BaseFragmentNavigator(fragment, parentsListener),
    SupportScreenNavigator {

    override fun showSupportScreen() {
        parentListener.navigateToPage(DhcpReservationFragment.create())
    }
}
