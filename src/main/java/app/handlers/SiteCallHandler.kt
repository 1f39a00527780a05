/*
 * Turns device results into the device panel update to show. Loading, pausing and removal steps
 * take the id and MAC address from the result and reuse the details already on display, so the
 * panel keeps its last details during those steps. Errors and loaded results run device details
 * through the card mapper.
 */
package app.handlers

import app.appointmentstate.DeviceState
import app.appointmentstate.DeviceUpdate
import app.intent2.MessageConsumer
import app.intent2.Result
import app.res.StringRes
import app.ui.di.ItemFinder
import app.ui.mapper.DeviceCardMapper as GetSsid

/**
 * Decides which device panel to show while loading, pausing, removing, or handling errors.
 */
class SiteCallHandler(
    resourceAccessor: ItemFinder,
    private val mapper: GetSsid,
) : MessageConsumer<DeviceUpdate, Result> {
    private val siteLabel by resourceAccessor.getItemAt(StringRes.siteLabel)

    /**
     * Returns an update even with no current display, in which case carried-over details are null;
     * a message that is not a DeviceState fails the cast.
     */
    override suspend fun consume(display: DeviceUpdate?, message: Result): DeviceUpdate =
        when (val result = message as DeviceState) {
            is DeviceState.StartedLoading -> DeviceUpdate.Loading(result.id, result.macAddress, display?.details)
            is DeviceState.StartedTogglingPause -> DeviceUpdate.TogglingPause(result.id, result.macAddress, display?.details, result.pausing)
            is DeviceState.StartedRemovingDevice -> DeviceUpdate.RemovingDevice(result.id, result.macAddress, display?.details)
            is DeviceState.FinishedRemovingDevice -> DeviceUpdate.DeviceRemoved(result.id, result.macAddress, display?.details)
            is DeviceState.EncounteredError -> {
                // Details sent with the error take precedence; without them the previous panel
                // details are kept, or null if nothing was shown.
                val issue = result.deviceDetails?.let { mapper.buildDeviceState(it) } ?: display?.details
                // This local shadows the message parameter; an error with no text falls back to
                // the site label.
                val message = result.message ?: siteLabel

                DeviceUpdate.DisplayingError(
                    id = result.id,
                    macAddress = result.macAddress,
                    details = issue,
                    message = message,
                )
            }

            is DeviceState.Loaded -> DeviceUpdate.DisplayingInfo(
                id = result.id,
                macAddress = result.macAddress,
                details = mapper.buildDeviceState(result.deviceDetails),
            )
        }
}
