/*
 * Navigation hub for the advanced settings screen. Each open method pushes a freshly created
 * settings fragment (port forwarding, DHCP reservations, LAN, wireless or internet) through the
 * parent listener with no transition argument. Loading calls go to a LoadingDialogController on
 * the same fragment.
 */
package app.navigation

import app.intent.LoadingNavigator
import app.intent.AdvancedSettingsNavigator as ParentNavigator
import navigation.ParentListener as ParentsListener
import app.screens.AdvancedSettingsFragment
import app.screens.DhcpReservationFragment2 as DhcpReservationsFragment
import app.screens.InternetSettingsFragment
import app.screens.LanSettingsFragment
import app.screens.PortForwardingListFragment as PortForwardingFragment

class ParentNavigationPresenter(
    fragment: AdvancedSettingsFragment,
    parentsListener: ParentsListener
) : BaseFragmentNavigator(
    fragment = fragment,
    parentsListener = parentsListener
), ParentNavigator, LoadingNavigator {

    private val delegate = LoadingDialogController(fragment)

    override fun showLoading() {
        delegate.showLoading()
    }

    override fun hideLoading() {
        delegate.hideLoading()
    }

    override fun openPortForwarding() {
        parentListener.navigate(PortForwardingFragment.create())
    }

    override fun openDhcpReservations() {
        parentListener.navigate(DhcpReservationsFragment.create())
    }

    override fun openLanSettings() {
        parentListener.navigate(LanSettingsFragment.create())
    }

    override fun openWirelessSettings() {
        // Unlike the other screens, this one is referenced by its full name because it is not
        // imported.
        parentListener.navigate(app.screens.WirelessSettingsFragment.create())
    }

    override fun openInternetSettings() {
        parentListener.navigate(InternetSettingsFragment.create())
    }
}
