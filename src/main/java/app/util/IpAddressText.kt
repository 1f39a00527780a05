package app.util

import app.network.address.IpAddressFactory

/** True when [text] is a dotted-decimal IPv4 address such as "192.168.1.1". */
fun isValidIpAddress(text: String?): Boolean = text != null && IpAddressFactory.parse(text) != null
