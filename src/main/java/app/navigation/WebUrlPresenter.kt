package app.navigation

import app.intent.BillingNavigator
import navigation.ParentListener as ParentsListener
import app.screens.BillingSummaryFragment
import com.norrovex.quasar.ui.activity.WebViewActivity

/**
 * Navigator for the billing summary screen; web links open in a separate activity rather than
 * inside the fragment stack.
 */
internal class WebUrlPresenter(
    fragment: BillingSummaryFragment,
    parentsListener: ParentsListener
) : BaseFragmentNavigator(fragment, parentsListener), BillingNavigator {
    override fun openWebUrl(url: String) {
        // requireContext throws if the fragment is not attached, so call only while it is on
        // screen.
        WebViewActivity.start(fragment.requireContext(), url)
    }
}
