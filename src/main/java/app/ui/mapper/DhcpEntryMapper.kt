/*
 * Builds one DHCP reservation row from a DHCP record and, when one is present, the matching known
 * device.
 */
package app.ui.mapper

import app.normalize.InputFormatter
import app.normalize.MacAddressFormatter
import app.extensions.orFalse
import bg.model
import app.network.model.DhcpDeviceWrapper
import app.viewmodel.DhcpReservationViewModel
import javax.inject.Inject

class DhcpEntryMapper @Inject constructor(
    private val trimFormatter: InputFormatter,
    private val macFormatter: MacAddressFormatter
) {
    suspend fun buildDhcpEntry(dhcpDevice: DhcpDeviceWrapper): DhcpReservationViewModel {
        val dhcpEntry = dhcpDevice.deviceWrapper?.device
        // The device's own MAC wins over the DHCP MAC. The formatted MAC below follows the same
        // choice, so both always describe the same address.
        val macAddress = dhcpEntry?.mac ?: dhcpDevice.dhcpMac
        val formattedMac =
            dhcpEntry?.mac?.let { macFormatter.format(it) } ?: macFormatter.format(dhcpDevice.dhcpMac)
        // A null from the formatter sends the IP lookup on to the fallbacks below.
        val connectedIp = trimFormatter.format(dhcpDevice.dhcpIpAddress)
        // Fall back to the device's own address when the DHCP one is missing
        val ipAddress = connectedIp ?: dhcpEntry?.ipAddress ?: ""

        return DhcpReservationViewModel(
            mac = macAddress,
            formattedMac = formattedMac,
            ipAddress = ipAddress,
            modelName = dhcpEntry?.model,
            isOnline = dhcpDevice.deviceWrapper?.deviceStat?.isOnline.orFalse()
        )
    }
}
