/*
 * Handles navigation for the device setup screen. It confirms device creation through a two-button
 * dialog and opens the port rule screen for a chosen IP address or the add-device screen through
 * the parent listener. Loading-state calls go to a loading dialog controller.
 */
package app.navigation

import app.intent.DeviceSetupNavigator
import navigation.ParentListener as ParentsListener
import app.intent.Loadable as SetupRefreshListener
import app.res.StringRes
import app.screens.AddDeviceFragment
import app.screens.DeviceSetupFragment
import app.screens.PortRuleFragment

/**
 * Loadable calls are delegated to a LoadingDialogController created from the same fragment when
 * this presenter is constructed.
 */
internal class DeviceSetupPresenter(
    fragment: DeviceSetupFragment,
    parentsListener: ParentsListener
) : BaseFragmentNavigator(fragment, parentsListener), DeviceSetupNavigator, SetupRefreshListener by LoadingDialogController(fragment) {
    /**
     * Kotlin lazy builds the confirm dialog controller on the first showCreateDialog call and
     * reuses that instance afterwards.
     */
    private val dialogPresenter by lazy { createDialogPresenter(fragment) }

    private fun createDialogPresenter(fragment: DeviceSetupFragment): ConfirmDialogController {
        return ConfirmDialogController(
            host = fragment,
            lazyFragmentManager = lazy { fragment.childFragmentManager },
            existingTitle = StringRes.deviceSetupDialogSubtitle,
            existingMessage = StringRes.deviceSetupDialogMessage,
            existingButtonPositive = StringRes.dialogPositive,
            existingButtonNegative = StringRes.deviceSetupDialogCancel
        )
    }

    override fun showCreateDialog(createFunction: () -> Unit) {
        // createFunction runs only when the user confirms; the cancel button only closes the
        // dialog.
        dialogPresenter.show(positiveAction = createFunction)
    }

    override fun openDeviceDetail(ipAddress: String) {
        parentListener.navigate(fragment = PortRuleFragment.createWithIpAddress(ipAddress))
    }

    override fun openAddDevice() {
        parentListener.navigate(fragment = AddDeviceFragment.newInstance())
    }
}
