package app.ui.mapper

import app.category.DeviceCategory
import bg.toDeviceInfo
import app.model3.DeviceOrb
import app.network.model.DeviceWrapper
import app.res.CardConstants
import app.res.DimenRes

class DeviceStatusMapper {
    private val defaultStatus = DeviceOrb(
        colorRes = CardConstants.onlineColor,
        labelRes = DeviceCategory.OTHER.labelRes,
        alphaRes = DimenRes.onlineAlpha,
        pausedOverlayRes = null
    )

    /**
     * A null wrapper yields the shared default orb: online colour and alpha, the OTHER label and
     * no overlay.
     */
    suspend fun mapDeviceStatus(deviceWrapper: DeviceWrapper?): DeviceOrb =
        deviceWrapper?.let { wrapper ->
            val isOnline = wrapper.getDeviceStat()?.isOnline == true

            DeviceOrb(
                colorRes = if (isOnline) CardConstants.onlineColor else CardConstants.offlineColor,
                labelRes = wrapper.getDevice().toDeviceInfo().labelRes,
                alphaRes = if (isOnline) DimenRes.onlineAlpha else DimenRes.offlineAlpha,
                pausedOverlayRes = when {
                    wrapper.getDevice().paused -> CardConstants.pausedOverlay
                    wrapper.getDevice().screentime -> CardConstants.screentimeOverlay
                    else -> null
                }
            )
        } ?: defaultStatus
}
