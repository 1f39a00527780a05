/*
 * Navigation for the device list screen. Device rows open device details through the parent
 * listener, and the add-device action opens a web page in WebViewActivity. Calls for the rating
 * prompt, the store and dialog dismissal are forwarded to an AppReviewNavigator. The page address
 * comes from a string resource looked up through ItemFinder, which is delegated to the
 * ResourceProvider.
 */
package app.navigation

import android.content.Context
import analytics.AnalyticsProvider
import navigation.ParentListener as ParentsListener
import navigation.AppReviewActions
import app.res.StringRes
import app.screens.DeviceDetailsFragment
import app.screens.DeviceListScreen
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import com.norrovex.quasar.ui.activity.WebViewActivity

class WebViewPresenter(
    appContext: Context,
    private val resourceProvider: ResourceProvider,
    fragment: DeviceListScreen,
    parentsListener: ParentsListener,
    analyticsProvider: AnalyticsProvider,
) : BaseFragmentNavigator(
    fragment, parentsListener,
), DevicesNavigator, AppReviewActions, ItemFinder by resourceProvider {

    private val navigator = AppReviewNavigator(
        appContext = appContext,
        fragment = fragment,
        dialogHost = fragment,
        parentsListener = parentsListener,
        resourceProvider = resourceProvider,
        analyticsProvider = analyticsProvider
    )

    private val urlLazy = getItemAt(StringRes.device_list_web_url)

    private val url by urlLazy

    override fun openDevice(
        cloudId: String, mac: String, online: Boolean
    ) {
        // The device's online state becomes showPauseIcon, so the pause icon is requested only for
        // online devices.
        parentListener.navigate(
            DeviceDetailsFragment.newInstance(
                cloudId = cloudId,
                mac = mac,
                showPauseIcon = online
            )
        )
    }

    override fun showRatingPrompt(
        positiveAction: () -> Unit,
        negativeAction: () -> Unit
    ) {
        navigator.showRatingPrompt(positiveAction, negativeAction)
    }

    override fun openStore() {
        navigator.openStore()
    }

    override fun dismissDialog() {
        navigator.dismissDialog()
    }

    override fun openAddDevice() {
        // requireContext throws IllegalStateException if the fragment is detached, so this must
        // run while it is attached.
        val context = fragment.requireContext()

        WebViewActivity.launch(
            context = context,
            url = url
        )
    }
}
