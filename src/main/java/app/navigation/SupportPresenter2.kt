package app.navigation

import app.intent.GetSiteOutageInfoUseCase
import navigation.ParentListener as ParentsListener
import app.intent.SupportNavigator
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

/**
 * Home screen navigator; in-app screens go through parentListener, standalone screens start their
 * own activity.
 */
class SupportPresenter2(
    fragment: HomeFragment,
    parentsListener: ParentsListener,
    private val supportCenterCoordinator: HelpCenterNavigator
) : BaseFragmentNavigator(fragment, parentsListener), GetSiteOutageInfoUseCase, SupportNavigator {
    override fun openHelpCenter() {
        // Help center is pushed as a fragment onto the parent's stack, not launched as a new
        // activity.
        parentListener.navigate(AppointmentListFragment.create())
    }

    override fun openBilling() {
        launchActivity { context -> BillingActivity.intent(context) }
    }

    override fun openErrorScreen(issue: IssueModel) {
        launchActivity { context -> ErrorActivity.intent(context, issue) }
    }

    override fun openWifiNetworks() {
        launchActivity { context -> WiFiNetworksActivity.intent(context) }
    }

    override fun openPairStation() {
        launchActivity { context -> PairStationActivity.intent(context) }
    }

    /**
     * referralUrl may be null; the referral code is always passed through.
     */
    override fun openReferral(referralUrl: String?, referralCode: String) {
        launchActivity { context -> ReferralActivity.intent(context, referralUrl, referralCode) }
    }

    override fun openChatSupport() {
        // Chat support is shown as a fragment pushed on the parent's stack.
        parentListener.navigate(WirelessSettingsFragment.newInstance())
    }

    override fun openSupportCenter() {
        // Delegated to the injected coordinator, so this class holds no support-center logic
        // itself.
        supportCenterCoordinator.openSupportCenter()
    }

    override fun openSupportWebUrl(url: String) {
        // Throws if the fragment is detached, because requireContext is used.
        WebViewActivity.start(fragment.requireContext(), url)
    }
}
