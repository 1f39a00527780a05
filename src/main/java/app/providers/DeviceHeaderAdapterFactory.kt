/*
 * Builds a DelegateAdapter from a device header delegate and a DHCP reservation delegate, in that
 * list order, and enables stable ids so items keep their identity across updates.
 */
package app.providers

import app.factory2.DelegateAdapter
import app.factory2.DeviceHeaderAdapter
import app.factory2.DhcpReservationAdapter

abstract class DeviceHeaderAdapterFactory {
    companion object {
        fun createDeviceHeaderList(
            deviceHeaderAdapter: DeviceHeaderAdapter,
            dhcpReservationAdapter: DhcpReservationAdapter,
        ) = DelegateAdapter(listOf(deviceHeaderAdapter, dhcpReservationAdapter)).apply {
            setHasStableIds(true)
        }
    }
}
