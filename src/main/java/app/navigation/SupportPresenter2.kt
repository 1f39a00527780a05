/*
 * Routes the home screen's navigation actions in three ways. In-app screens are pushed through the
 * parent listener, separate activities are started through launchActivity with an intent built
 * from a context, and the help center is delegated to the injected coordinator. Learn-more links
 * open a web view activity directly with the fragment's context.
 */
package app.navigation

import app.intent.HomeNavigator
import navigation.ParentListener as ParentsListener
import navigation.HelpCenterActions
import app.model3.IssueModel
import app.screens.AppointmentListFragment
import app.screens.HomeFragment
import app.screens.WirelessSettingsFragment
import com.norrovex.quasar.ui.activity.BillingActivity
import com.norrovex.quasar.ui.activity.ErrorActivity
import com.norrovex.quasar.ui.activity.PairStationActivity
import com.norrovex.quasar.ui.activity.ReferralActivity
import com.norrovex.quasar.ui.activity.WebViewActivity
import com.norrovex.quasar.ui.activity.WiFiNetworksActivity

class SupportPresenter2(
    fragment: HomeFragment,
    parentsListener: ParentsListener,
    private val supportCenterCoordinator: HelpCenterActions
) : BaseFragmentNavigator(fragment, parentsListener), HomeNavigator {
    override fun openAppointment() {
        parentListener.navigate(AppointmentListFragment.newInstance())
    }

    override fun openBilling() {
        // launchActivity receives a lambda from context to intent, so each target activity builds
        // its own intent from the context it is given.
        launchActivity { context -> BillingActivity.intent(context) }
    }

    override fun openErrorDetails(issue: IssueModel) {
        launchActivity { context -> ErrorActivity.intent(context, issue) }
    }

    override fun openWifiNetwork() {
        launchActivity { context -> WiFiNetworksActivity.createIntent(context) }
    }

    override fun openMarketwide() {
        launchActivity { context -> PairStationActivity.newIntent(context) }
    }

    override fun openReferral(referralUrl: String?, referralCode: String) {
        launchActivity { context -> ReferralActivity.newIntent(context, referralUrl, referralCode) }
    }

    override fun openWifiNetworkDisabled() {
        parentListener.navigate(WirelessSettingsFragment.create())
    }

    override fun openSupport() {
        supportCenterCoordinator.openHelpCenter()
    }

    /**
     * requireContext throws if the fragment is not attached, so this must only be called while it
     * is attached.
     */
    override fun openLearnMore(url: String) {
        WebViewActivity.launch(fragment.requireContext(), url)
    }
}
