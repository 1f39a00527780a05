/*
 * Billing summary navigation whose single action opens a plan URL in the web view activity.
 * requireContext needs the fragment to be attached.
 */
package app.navigation

import app.intent.BillingNavigator2
import navigation.ParentListener as ParentsListener
import app.screens.BillingSummaryFragment
import com.norrovex.quasar.ui.activity.WebViewActivity

internal class WebUrlPresenter(
    fragment: BillingSummaryFragment,
    parentsListener: ParentsListener
) : BaseFragmentNavigator(fragment, parentsListener), BillingNavigator2 {
    override fun openPlan(url: String) {
        WebViewActivity.launch(fragment.requireContext(), url)
    }
}
