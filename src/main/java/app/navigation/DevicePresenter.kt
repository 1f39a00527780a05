/*
 * Navigation for the device details screen, split across three helpers. A DialogPresenter shows
 * and hides a plain dialog, a lazily built DialogController shows message dialogs, and an
 * AppReviewNavigator handles the rating prompt, dialog dismissal and the store link. Moves to the
 * MAC address and edit screens go through the parent listener inherited from the base navigator.
 * The message dialog model is built only on first use, so the fragment must be attached by the
 * time showMessage or dismissDeviceDialog runs.
 */
package app.navigation

import android.content.Context
import analytics.AnalyticsProvider
import app.intent.DeviceNavigator
import navigation.ParentListener as ParentsListener
import navigation.AppReviewActions as ReviewNavigator
import app.res.StringRes
import app.screens.DeviceDetailsFragment
import app.screens.EditDeviceFragment
import app.screens.DeviceScreentimeFragment as MacAddressFragment
import app.ui.di.ResourceProvider
import app.util.fastLazy as lazyValue

class DevicePresenter(
    appContext: Context,
    resourceProvider: ResourceProvider,
    fragment: DeviceDetailsFragment,
    parentsListener: ParentsListener,
    analyticsProvider: AnalyticsProvider,
) : BaseFragmentNavigator(
    fragment, parentsListener,
), DeviceNavigator, ReviewNavigator {

    private val delegate = DialogPresenter(fragment)

    private val navigator = AppReviewNavigator(
        appContext = appContext,
        fragment = fragment,
        dialogHost = fragment,
        parentsListener = parentsListener,
        resourceProvider = resourceProvider,
        analyticsProvider = analyticsProvider
    )

    /**
     * This is deferred because createModel reads a string resource and the child fragment manager,
     * which Android only allows once the fragment is attached. That way the presenter can still be
     * constructed before attachment.
     */
    private val modelLazy = lazyValue {
        createModel(fragment)
    }

    private val model by modelLazy

    override fun showDialog() {
        delegate.showDialog()
    }

    override fun showMessage(message: String) {
        model.showDialog(message)
    }

    override fun dismissDeviceDialog() {
        model.dismissDialog()
    }

    /**
     * The negative choice closes the DialogPresenter dialog that showDialog opened, not the
     * message dialog from showMessage.
     */
    override fun onNegativeSelected() {
        delegate.hideDialog()
    }

    override fun showRatingPrompt(
        positiveAction: () -> Unit,
        negativeAction: () -> Unit
    ) {
        navigator.showRatingPrompt(positiveAction, negativeAction)
    }

    override fun dismissDialog() {
        navigator.dismissDialog()
    }

    override fun openStore() {
        navigator.openStore()
    }

    override fun openMacAddress(macAddress: String) {
        parentListener.navigate(MacAddressFragment.create(macAddress))
    }

    override fun openEditDevice(cloudId: String, macAddress: String) {
        val fragment = EditDeviceFragment.newInstance(
            cloudId = cloudId,
            mac = macAddress
        )
        parentListener.navigate(fragment)
    }

    private fun createModel(fragment: DeviceDetailsFragment): DialogController {
        return DialogController(
            dialogHost = fragment,
            lazyFragmentManager = lazy {
                fragment.childFragmentManager
            },
            title = fragment.getString(StringRes.device_details_dialog_message),
        )
    }
}
