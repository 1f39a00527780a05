package app.navigation

import app.dialog.TimePickerFragment
import app.screens.TimePickerScreen
import com.norrovex.quasar.navigator.LifecycleAware
import com.norrovex.quasar.navigator.NavigatorListener
import com.norrovex.quasar.navigator.TimePickerNavigator

class TimePickerPresenter(
    fragment: TimePickerScreen,
    parentsListener: NavigatorListener
) :
    BaseFragmentNavigator(fragment, parentsListener), TimePickerNavigator, LifecycleAware {
    /**
     * The loading dialog follows this presenter's start and stop calls.
     */
    private val connectionDelegate: LoadingDialogController = LoadingDialogController(fragment)

    override fun start() {
        connectionDelegate.start()
    }

    override fun stop() {
        connectionDelegate.stop()
    }

    override fun showStartPicker(startTime: Long, endTime: Long) {
        TimePickerFragment.newInstance(startTime, endTime)
            .show(fragment.childFragmentManager, "start")
    }

    override fun showEndPicker(startTime: Long, endTime: Long) {
        TimePickerFragment.newInstance(startTime, endTime)
            .show(fragment.childFragmentManager, "end")
    }
}
