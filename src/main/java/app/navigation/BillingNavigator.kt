/*
 * Shows the billing summary fragment inside the billing activity through the base presenter's
 * goToFragment.
 */
package app.navigation

import app.screens.BillingSummaryFragment
import com.norrovex.quasar.ui.activity.BillingActivity

class BillingNavigator(
    activity: BillingActivity
) : BaseActivityPresenter(activity), app.intent.BillingNavigator {

    override fun openBilling() {
        goToFragment(
            BillingSummaryFragment.newInstance()
        )
    }
}
