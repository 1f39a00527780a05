package app.navigation

import androidx.fragment.app.Fragment
import app.device2.ProductLine
import app.screens.PortForwardingDeviceListFragment as CreateItemFragment
import app.screens.PortRuleFragment
import app.screens.PortForwardingStaticIpFragment as TomahawkCreateItemFragment
import app.unit.issues.AccountRegionProvider
import com.norrovex.quasar.navigator.PortForwardingNavigator
import com.norrovex.quasar.ui.activity.PortForwardingCreateItemActivity

internal class PortForwardingPresenter(
    activity: PortForwardingCreateItemActivity,
    private val getUnitType: AccountRegionProvider
) : BaseActivityPresenter(activity), PortForwardingNavigator {
    override fun showForwardingList() {
        goToFragment(PortRuleFragment.createEmpty())
    }

    override fun showCreateItem() {
        // The create screen depends on the product line, and opens without a back stack entry.
        val createItemFragment: Fragment = getUnitType.buildCreateFragment()
        goToFragment(createItemFragment)
    }
}

private fun AccountRegionProvider.buildCreateFragment(): Fragment {
    // Only TOMAHAWK units get their own create screen.
    return if (getAccountRegion() == ProductLine.TOMAHAWK) {
        TomahawkCreateItemFragment.newInstance()
    } else {
        CreateItemFragment.newInstance()
    }
}
