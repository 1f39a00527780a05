/*
 * Navigator for the screen time device list. A finished selection goes back to the rule editor
 * through the parent listener before the page is left. Adding a device opens the web view activity
 * under a title taken from the string resources.
 */
package app.navigation

import app.res.StringRes
import app.screens.ScreentimeDeviceListFragment as DeviceDetailFragment
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.intent.ScreentimeRuleListener as ScreentimeRuleNavigatorListener
import app.intent.ScreentimeDeviceNavigator as UpdateDhcp
import com.norrovex.quasar.ui.activity.WebViewActivity

class WebViewPresenter2(
    private val resourceProvider: ResourceProvider,
    fragment: DeviceDetailFragment,
    parentsListener: ScreentimeRuleNavigatorListener
) : BaseFragmentNavigator(fragment, parentsListener), UpdateDhcp, ItemFinder {
    private val titleResource: Lazy<String> = getItemAt(StringRes.webPageTitle)

    override fun finishWithSelection(macs: List<String>) {
        (parentListener as ScreentimeRuleNavigatorListener).updateMacs(macs)
        handleBack()
    }

    override fun openAddDevice() {
        WebViewActivity.launch(
            fragment.requireContext(),
            title
        )
    }

    override fun getItemAt(i: Int): Lazy<String> {
        return resourceProvider.getItemAt(i)
    }

    override fun findItem(i: Int): Lazy<Int> {
        return resourceProvider.findItem(i)
    }

    private val title: String
        get() = titleResource.value
}
