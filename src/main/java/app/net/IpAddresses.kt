/*
 * Wraps an InetAddress built from a little-endian int and reads it back as text; for example,
 * 0x0101A8C0 gives 192.168.1.1.
 */
package app.net

import java.net.InetAddress

/**
 * An IPv4 address as Android's WifiInfo and DhcpInfo give it: an int whose lowest byte is the
 * first octet.
 */
class IpAddresses private constructor(private val address: InetAddress) {

    fun toHostString(): String? = address.hostAddress

    companion object {
        fun fromInt(value: Int): IpAddresses = IpAddresses(
            InetAddress.getByAddress(ByteArray(4) { index -> (value shr (8 * index)).toByte() })
        )
    }
}
