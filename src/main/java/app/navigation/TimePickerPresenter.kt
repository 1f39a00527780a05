/*
 * Navigator for the sleep mode screen. A LoadingDialogController follows start and stop and also
 * shows and hides the progress indicator, and two time pickers open over the fragment's child
 * fragment manager.
 */
package app.navigation

import app.dialog.TimePickerFragment
import app.screens.UnitSleepModeFragment as TimePickerScreen
import com.norrovex.quasar.navigator.LifecycleAware
import com.norrovex.quasar.navigator.NavigatorListener
import app.intent.SleepModeNavigator as TimePickerNavigator

class TimePickerPresenter(
    fragment: TimePickerScreen,
    parentsListener: NavigatorListener
) :
    BaseFragmentNavigator(fragment, parentsListener), TimePickerNavigator, LifecycleAware {
    private val connectionDelegate: LoadingDialogController = LoadingDialogController(fragment)

    override fun start() {
        connectionDelegate.start()
    }

    override fun stop() {
        connectionDelegate.stop()
    }

    override fun showLoading() = connectionDelegate.showLoading()

    override fun hideLoading() = connectionDelegate.hideLoading()

    override fun showStartTimePicker(startHours: Long, startMinutes: Long) {
        // The tags differ, "start" here and "end" below, so the two pickers can be told apart in
        // the child fragment manager.
        TimePickerFragment.newInstance(startHours, startMinutes)
            .show(fragment.childFragmentManager, "start")
    }

    override fun showEndTimePicker(endHours: Long, endMinutes: Long) {
        TimePickerFragment.newInstance(endHours, endMinutes)
            .show(fragment.childFragmentManager, "end")
    }
}
