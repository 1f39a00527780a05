/*
 * Device row that passes mac to BaseViewModel; selected can change in place.
 */
package app.viewmodel

import app.model3.DeviceOrb

data class ScreentimeDeviceItemViewModel(
    val mac: String,
    val name: String,
    val deviceOrb: DeviceOrb,
    var selected: Boolean
) : BaseViewModel(mac)
