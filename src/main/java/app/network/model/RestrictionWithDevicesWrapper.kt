/*
 * Pairs one Restriction with a non-null, possibly empty list of DeviceWrapper entries.
 */
package app.network.model

import com.norrovex.quasar.api.model.cloud.Restriction

data class RestrictionWithDevicesWrapper(
    val restriction: Restriction,
    val devices: List<DeviceWrapper>,
)
