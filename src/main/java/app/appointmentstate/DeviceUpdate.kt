/*
 * Sealed set of device display states, where every case carries the same id, MAC address and
 * details, so a consumer can read these three fields without matching on the subtype.
 */
package app.appointmentstate

import app.intent2.Display
import app.model3.DeviceDetailsModel

sealed class DeviceUpdate : Display {
    abstract val id: String
    abstract val macAddress: String
    /**
     * Nullable in every state except DisplayingInfo, which narrows it to a non-null value.
     */
    abstract val details: DeviceDetailsModel?

    data class Loading(
        override val id: String,
        override val macAddress: String,
        override val details: DeviceDetailsModel?,
    ) : DeviceUpdate()

    data class DisplayingInfo(
        override val id: String,
        override val macAddress: String,
        override val details: DeviceDetailsModel,
    ) : DeviceUpdate()

    data class DisplayingError(
        override val id: String,
        override val macAddress: String,
        override val details: DeviceDetailsModel?,
        val message: String,
    ) : DeviceUpdate()

    /**
     * The pausing flag records which way this toggle goes.
     */
    data class TogglingPause(
        override val id: String,
        override val macAddress: String,
        override val details: DeviceDetailsModel?,
        val pausing: Boolean,
    ) : DeviceUpdate()

    data class RemovingDevice(
        override val id: String,
        override val macAddress: String,
        override val details: DeviceDetailsModel?,
    ) : DeviceUpdate()

    /**
     * Keeps the id, MAC address and last details even after removal.
     */
    data class DeviceRemoved(
        override val id: String,
        override val macAddress: String,
        override val details: DeviceDetailsModel?,
    ) : DeviceUpdate()
}
