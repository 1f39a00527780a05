/*
 * Turns the router's device stream into loading, loaded and error results for the device list. The
 * devices already in the view are emitted first as the loading state, then each update is mapped
 * to stat rows.
 */
package app.devices

import app.appointmentstate.DevicesResult
import app.appointmentstate.DevicesView
import app.appointmentstate.PassiveAction
import app.device.DeviceSourceRouter
import app.flow.onErrorEmitItem
import app.flow.startWith
import app.ui.mapper.DeviceStatMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform

class DeviceListSource(
    private val getAllDevicesWithUpdates: DeviceSourceRouter,
    private val deviceMapper: DeviceStatMapper
) {
    fun observeDevices(
        intent: PassiveAction,
        devicesView: DevicesView?
    ): Flow<DevicesResult> {
        // Each emitted device list becomes one Loaded result holding the mapped stats, in the same
        // order.
        return getAllDevicesWithUpdates.observeDevices()
            .transform { devices ->
                emit(devices.map { deviceMapper.buildDeviceStat(it) })
            }
            .map { stats ->
                DevicesResult.Loaded(stats)
            }
            .onErrorEmitItem {
                // The error result built here carries an empty list rather than the earlier
                // devices.
                DevicesResult.EncounteredError(
                    emptyList(),
                    "Error retrieving devices."
                )
            }
            .startWith(
                DevicesResult.StartedLoading(
                    devicesView?.devices ?: emptyList()
                )
            )
    }
}
