/*
 * Puts the station list in the activity's container, replacing whatever is there with no back
 * stack entry and no transition.
 */
package app.navigation

import app.screens.PairStationFragment
import com.norrovex.quasar.navigator.PairStationNavigator
import com.norrovex.quasar.ui.activity.PairStationActivity

class PairStationPresenter(activity: PairStationActivity) :
    BaseActivityPresenter(activity), PairStationNavigator {

    override fun showStationList() {
        goToFragment(PairStationFragment.newInstance())
    }
}
