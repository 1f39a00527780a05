/*
 * Supplies the Wi-Fi gateway as the network name, reading DhcpInfo afresh on every call.
 */
package app.connectivity

import android.net.wifi.WifiManager
import app.net.IpAddresses

/**
 * Gives the IP address of the router the phone's Wi-Fi is joined to, read from the current DHCP
 * info at call time (a third-party router is reached at this address).
 */
class WifiGatewayAddressSource(private val wifiManager: WifiManager) : NetworkNameSource {
    /**
     * A null host string from IpAddresses throws through the !! operator.
     */
    override fun getName(): String = IpAddresses.fromInt(wifiManager.dhcpInfo.gateway).toHostString()!!
}
