/*
 * Presenter that, on start, asks for an app-rating prompt and then routes each incoming device
 * action with the current state to the matching use case for loading, pausing or removal. The
 * resulting updates are bound to state and collected on the main thread within the view model's
 * coroutine scope.
 */
package app.presenter

import device.DeviceDetails
import device.DeviceRemover
import device.TogglePauseDevice
import app.appointmentstate.DeviceAction
import app.appointmentstate.DeviceUpdate
import app.handlers.SiteCallHandler
import app.logging.GlobalLogger
import app.intent2.StateViewModel
import appreview.AppReviewController
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn

class DeviceDetailsPresenter(
    private val reducer: SiteCallHandler,
    private val load: DeviceDetails,
    private val pauseDevice: TogglePauseDevice,
    private val removeDevice: DeviceRemover,
    private val appReviewController: AppReviewController
) : StateViewModel<DeviceAction, DeviceUpdate>() {

    override fun createFlow() = reducer

    override fun onStart() {

        super.onStart()

        appReviewController.requestRateApp()

        // Each action goes with the current state to its own handler; the catch below logs any
        // failure, after which the flow ends rather than resuming.
        bindState(collectOnMain(perform(getIntents()) { intent, state ->
            when (intent) {
                is DeviceAction.Load -> load.observe(intent, state)
                is DeviceAction.TogglePause -> pauseDevice.togglePause(intent, state)
                is DeviceAction.RemoveDevice -> removeDevice.removeDevice(intent, state)
            }
        }))
            .catch { e ->
                GlobalLogger.shared.error(
                  "Unexpected error in DeviceDetailsPresenter.", e
                )
            }
            .launchIn(getCoroutineScope())
    }
}
