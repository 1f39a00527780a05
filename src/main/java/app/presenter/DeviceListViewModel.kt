/*
 * Runs the device list screen. On each start it asks the review controller to request an app
 * rating. It then passes every intent through the reducer-backed state flow and binds the
 * collected states. Any error that reaches catch is logged.
 */
package app.presenter

import app.appointmentstate.DevicesView
import app.appointmentstate.PassiveAction
import app.devices.DeviceListSource
import app.handlers.EventToStateMapper
import app.intent2.StateViewModel
import app.logging.GlobalLogger
import appreview.AppReviewController
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn

class DeviceListViewModel constructor(
    private val reducer: EventToStateMapper,
    private val load: DeviceListSource,
    private val appReviewController: AppReviewController
) : StateViewModel<PassiveAction, DevicesView>() {

    override fun createFlow() = reducer

    override fun onStart() {
        super.onStart()
        appReviewController.requestRateApp()

        // NoOpAction is the only intent handled here; it is passed with the current state to
        // observeDevices, whose flow supplies the results.
        bindState(collectOnMain(perform(getIntents()) { intent, state ->
            when (intent) {
                is PassiveAction.NoOpAction -> load.observeDevices(intent, state)
            }
        })).catch { error ->
            GlobalLogger.shared.error("Unexpected error in DeviceListViewModel.", error)
        }.launchIn(getCoroutineScope())
    }
}
