package app.viewmodel

import android.graphics.drawable.Drawable
import app.model3.DeviceOrb

/**
 * One row of the device list: the device's name and status text, its orb, the Wi-Fi state icon
 * and, for an online device, the icon of its connection. The cloud id is the identity key.
 */
data class DeviceItemViewModel(
    val cloudEntityId: String,
    val mac: String,
    val name: String,
    val deviceStatusText: String,
    val deviceOrb: DeviceOrb,
    val wifiIcon: Drawable,
    val connectionIcon: Drawable?,
    val isOnline: Boolean,
) : BaseViewModel(cloudEntityId)
