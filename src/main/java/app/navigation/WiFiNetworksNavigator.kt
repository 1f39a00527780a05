/*
 * openWiFiNetworks puts a fresh home networks screen into the activity through goToFragment, which
 * it inherits from BaseActivityPresenter.
 */
package app.navigation

import app.screens.HomeNetworksFragment
import com.norrovex.quasar.ui.activity.WiFiNetworksActivity

/**
 * Navigator of [WiFiNetworksActivity]: its one screen is the home networks list. As the activity's
 * navigator it is also the parent of that screen's navigator. Built by WiFiNetworksActivityFactory.
 */
class WiFiNetworksNavigator(
    activity: WiFiNetworksActivity
) : BaseActivityPresenter(activity), Navigator {

    override fun openWiFiNetworks() {
        goToFragment(HomeNetworksFragment.newInstance())
    }
}
