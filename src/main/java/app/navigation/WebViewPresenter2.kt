package app.navigation

import app.res.StringRes
import app.screens.DeviceDetailFragment
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import com.norrovex.quasar.navigator.ScreentimeRuleNavigatorListener
import com.norrovex.quasar.navigator.UpdateDhcp
import com.norrovex.quasar.ui.activity.WebViewActivity

class WebViewPresenter2(
    private val resourceProvider: ResourceProvider,
    fragment: DeviceDetailFragment,
    parentsListener: ScreentimeRuleNavigatorListener
) : BaseFragmentNavigator(fragment, parentsListener), UpdateDhcp, ItemFinder {
    /**
     * The page title is resolved only when the web page is first opened.
     */
    private val titleResource: Lazy<String> = getItemAt(StringRes.webPageTitle)

    override fun saveMacs(macs: List<String>) {
        (parentListener as ScreentimeRuleNavigatorListener).onMacsSaved(macs)
        // Goes back only after the parent has received the MAC list.
        handleBack()
    }

    override fun openWebPage() {
        WebViewActivity.start(
            fragment.requireContext(),
            title
        )
    }

    override fun getItemAt(i: Int): Lazy<String> {
        return resourceProvider.getItemAt(i)
    }

    override fun findItem(i: Int): Lazy<String> {
        return resourceProvider.findItem(i)
    }

    private val title: String
        get() = titleResource.value
}
