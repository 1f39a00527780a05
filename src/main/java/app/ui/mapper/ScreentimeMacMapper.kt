/*
 * Maps a device to a screentime row keyed by its MAC. The row is marked selected when that MAC is
 * in the holder's selectedItems, and its status orb comes from DeviceStatusMapper.
 */
package app.ui.mapper

import bg.model
import app.network.model.DeviceWrapper
import app.ui.di.SelectionHolder
import app.viewmodel.ScreentimeDeviceItemViewModel

class ScreentimeMacMapper(
    private val screentimeMacsProvider: SelectionHolder,
    private val deviceOrbMapper: DeviceStatusMapper
) {
    suspend fun mapScreentimeMac(deviceWrapper: DeviceWrapper): ScreentimeDeviceItemViewModel =
        ScreentimeDeviceItemViewModel(
            deviceWrapper.device.mac,
            deviceWrapper.device.model,
            deviceOrbMapper.mapDeviceStatus(deviceWrapper),
            deviceWrapper.device.mac in screentimeMacsProvider.selectedItems
        )
}
