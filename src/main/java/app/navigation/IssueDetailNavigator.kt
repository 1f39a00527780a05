/*
 * Sends the issue detail screen's two actions on: back goes through the base navigator's
 * handleBack, and the details action starts the web view activity on the configured support
 * address.
 */
package app.navigation

import app.connectivity.UrlConfig
import app.screens.IssueDetailFragment
import com.norrovex.quasar.ui.activity.WebViewActivity

/**
 * The issue detail screen's navigator in the error activity: back leaves the issue, and its action
 * opens the support pages.
 */
class IssueDetailNavigator(
    fragment: IssueDetailFragment,
    parentsListener: ErrorNavigator,
    private val urlConfig: UrlConfig
) : BaseFragmentNavigator(fragment, parentsListener), app.intent.IssueDetailNavigator {

    override fun navigateBack() = handleBack()

    override fun navigateToDetails() {
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // must run while the screen is shown.
        WebViewActivity.launch(fragment.requireContext(), urlConfig.supportUrl)
    }
}
