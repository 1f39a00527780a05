/*
 * Navigator for the screen time rule editor. Device and service lists open as pages through the
 * parent listener, and start and end time pickers open over the child fragment manager. A
 * LoadingDialogController follows start and stop, and the monitor calls show and hide a
 * DialogPresenter.
 */
package app.navigation

import app.dialog.TimePickerFragment
import app.screens.ScreentimeDeviceListFragment as DeviceDetailFragment
import app.screens.ScreentimeEditRuleFragment
import app.screens.ScreentimeServiceListFragment as ServiceDetailFragment
import com.norrovex.quasar.navigator.LifecycleAware
import com.norrovex.quasar.navigator.MonitorCallbacks
import com.norrovex.quasar.navigator.NavigatorListener
import com.norrovex.quasar.navigator.ScreentimeEditRuleNavigator

class TimeRulePresenter(
    fragment: ScreentimeEditRuleFragment,
    parentsListener: NavigatorListener
) : BaseFragmentNavigator(fragment, parentsListener), ScreentimeEditRuleNavigator,
    LifecycleAware, MonitorCallbacks {
    private val connectionDelegate: LoadingDialogController = LoadingDialogController(fragment)
    private val dialogPresenter: DialogPresenter = DialogPresenter(fragment)

    override fun start() {
        connectionDelegate.start()
    }

    override fun stop() {
        connectionDelegate.stop()
    }

    override fun showDeviceDetail(deviceMacs: List<String>) {
        // The selected MAC addresses are passed into the device list page, so it opens with them.
        parentListener.navigateToPage(DeviceDetailFragment.newInstance(deviceMacs))
    }

    override fun showServiceDetail(
        services: List<String>,
        showRemove: Boolean,
        showAdd: Boolean,
        showReset: Boolean
    ) {
        // The service list and the three flags are forwarded unchanged to the page's factory, in
        // the order remove, add, reset.
        parentListener.navigateToPage(
            ServiceDetailFragment.newInstance(
                services,
                showRemove,
                showAdd,
                showReset
            )
        )
    }

    override fun showStartPicker(startTime: Long, endTime: Long) {
        // Both pickers receive the rule's start and end times; only the tag, "startTime" or
        // "endTime", tells them apart.
        TimePickerFragment.newInstance(startTime, endTime)
            .show(fragment.childFragmentManager, "startTime")
    }

    override fun showEndPicker(startTime: Long, endTime: Long) {
        TimePickerFragment.newInstance(startTime, endTime)
            .show(fragment.childFragmentManager, "endTime")
    }

    override fun goBack() {
        handleBack()
    }

    override fun startMonitor() {
        dialogPresenter.showDialog()
    }

    override fun stopMonitor() {
        dialogPresenter.hideDialog()
    }
}
