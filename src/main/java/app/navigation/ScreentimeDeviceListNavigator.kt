package app.navigation

import app.intent.ScreentimeDeviceNavigator
import app.intent.ScreentimeRuleListener
import app.res.StringRes
import app.screens.ScreentimeDeviceListFragment
import com.norrovex.quasar.ui.activity.WebViewActivity
import navigation.ParentListener

/**
 * Navigator of the screen-time device picker inside the rule editor: the saved selection goes to
 * the edited rule and the picker closes; adding a device opens the same web help as the device
 * list.
 */
class ScreentimeDeviceListNavigator(
    fragment: ScreentimeDeviceListFragment,
    parentsListener: ParentListener,
    private val ruleListener: ScreentimeRuleListener
) : BaseFragmentNavigator(fragment, parentsListener), ScreentimeDeviceNavigator {

    override fun finishWithSelection(macs: List<String>) {
        ruleListener.updateMacs(macs)
        goBack()
    }

    override fun openAddDevice() {
        val context = fragment.requireContext()
        WebViewActivity.launch(context = context, url = context.getString(StringRes.device_list_web_url))
    }
}
