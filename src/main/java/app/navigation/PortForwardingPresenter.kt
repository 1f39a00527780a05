/*
 * Activity presenter for creating a port-forwarding rule. It opens either the rule list or the
 * create screen chosen by product line, then pushes the rule form for an address that was picked
 * or typed. runWhenReady holds work back until the activity is started, and the progress dialog is
 * driven through a LoadingDialogController kept for whichever screen currently fills the
 * container.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.device2.ProductLine
import app.intent.PortForwardingNavigator as StaticIpNavigator
import app.intent.PortForwardingNavigator2 as DeviceListNavigator
import app.res.ViewIds
import app.screens.PortForwardingDeviceListFragment as CreateItemFragment
import app.screens.PortRuleFragment
import app.screens.PortForwardingStaticIpFragment as TomahawkCreateItemFragment
import app.unit.issues.AccountRegionProvider
import com.norrovex.quasar.navigator.PortForwardingNavigator
import com.norrovex.quasar.ui.activity.PortForwardingCreateItemActivity

internal class PortForwardingPresenter(
    activity: PortForwardingCreateItemActivity,
    private val getUnitType: AccountRegionProvider
) : BaseActivityPresenter(activity), PortForwardingNavigator, DeviceListNavigator, StaticIpNavigator {
    override fun showForwardingList() {
        // Replaces the container without a back stack entry, so back from here falls through to
        // the activity's own back handling.
        goToFragment(PortRuleFragment.createEmpty())
    }

    override fun showCreateItem() {
        val createItemFragment: Fragment = getUnitType.buildCreateFragment()
        goToFragment(createItemFragment)
    }

    // The rule form for a picked address opens on top, so back returns to the screen it was
    // picked on.
    override fun openPortForwarding(ipAddress: String) {
        goToNewFragment(PortRuleFragment.createWithIpAddress(ipAddress))
    }

    override fun openManualInput() {
        goToNewFragment(TomahawkCreateItemFragment.newInstance())
    }

    /**
     * An address entered by hand leads to the same rule form as one picked from the list.
     */
    override fun finishWithStaticIp(ipAddress: String) = openPortForwarding(ipAddress)

    /** In this activity a rule is opened by the address it forwards to. */
    override fun openRule(id: String) = openPortForwarding(id)

    override fun runWhenReady(action: () -> Unit) {
        val lifecycle = activity.lifecycle
        // When the activity is already started the action runs at once. Otherwise a one-shot
        // observer runs it on the next onStart, removing itself first so that it fires only once.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            action()
        } else {
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    lifecycle.removeObserver(this)
                    action()
                }
            })
        }
    }

    private var loadingScreen: Fragment? = null
    private var loading: LoadingDialogController? = null

    /**
     * The progress dialog is shown over the screen in the container, the one that asked for it; a
     * new screen there gets its own controller.
     */
    private fun loadingController(): LoadingDialogController? {
        // An empty container returns null, which turns showLoading and hideLoading into no-ops.
        val screen = activity.supportFragmentManager.findFragmentById(ViewIds.fragmentContainer) ?: return null
        if (screen !== loadingScreen) {
            loadingScreen = screen
            loading = LoadingDialogController(screen)
        }
        return loading
    }

    override fun showLoading() {
        loadingController()?.showLoading()
    }

    override fun hideLoading() {
        loadingController()?.hideLoading()
    }
}

private fun AccountRegionProvider.buildCreateFragment(): Fragment {
    // Tomahawk accounts start on the static address form; all other accounts start on the device
    // list.
    return if (getAccountRegion() == ProductLine.TOMAHAWK) {
        TomahawkCreateItemFragment.newInstance()
    } else {
        CreateItemFragment.newInstance()
    }
}
