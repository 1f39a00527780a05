/*
 * Builds the orb shown for a device: online or offline artwork and tint, a category label from the
 * device info, and an optional badge. A fixed default is used when no device is given.
 */
package app.ui.mapper

import app.category.DeviceCategory
import bg.toDeviceInfo
import app.model3.DeviceOrb
import app.network.model.DeviceWrapper
import app.res.CardConstants

class DeviceStatusMapper {
    private val defaultStatus = DeviceOrb(
        orbResId = CardConstants.onlineOrb,
        categoryResId = DeviceCategory.OTHER.labelRes,
        categoryTintColor = CardConstants.onlineColor,
        badgeResId = null
    )

    suspend fun mapDeviceStatus(deviceWrapper: DeviceWrapper?): DeviceOrb =
        deviceWrapper?.let { wrapper ->
            val isOnline = wrapper.deviceStat?.isOnline == true

            DeviceOrb(
                orbResId = if (isOnline) CardConstants.onlineOrb else CardConstants.offlineOrb,
                categoryResId = wrapper.device.toDeviceInfo().labelRes,
                categoryTintColor = if (isOnline) CardConstants.onlineColor else CardConstants.offlineColor,
                badgeResId = when {
                    // Paused takes precedence, so a device that is both paused and on screentime
                    // shows only the paused overlay.
                    wrapper.device.paused -> CardConstants.pausedOverlay
                    wrapper.device.screentime -> CardConstants.screentimeOverlay
                    else -> null
                }
            )
        } ?: defaultStatus
}
