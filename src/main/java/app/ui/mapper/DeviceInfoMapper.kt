/*
 * Builds a DHCP reservation view model from one assignment: the MAC goes through the formatter,
 * the IP and comment are copied, and a null formatted MAC throws NullPointerException.
 */
package app.ui.mapper

import app.network.model.DhcpAssignmentWrapper
import app.normalize.MacAddressFormatter
import app.viewmodel.DhcpReservationViewModel

class DeviceInfoMapper(
    private val macFormatter: MacAddressFormatter
) {

    suspend fun toDeviceInfo(deviceInfo: DhcpAssignmentWrapper) = DhcpReservationViewModel(
        mac = macFormatter.format(deviceInfo.macAddress)!!,
        ipAddress = deviceInfo.ipAddress,
        comment = deviceInfo.comment
    )
}
