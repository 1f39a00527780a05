/*
 * Callers can catch InvalidIpAddressException as one type or match its subtypes in an exhaustive
 * when, since the class is sealed; all of them are IllegalArgumentException, so handlers of that
 * type catch them too.
 */
package com.norrovex.quasar.exception

/**
 * An IP setting failed validation; each subtype names the setting and carries the value given.
 */
sealed class InvalidIpAddressException(message: String) : IllegalArgumentException(message) {
    class InvalidIp(val ipAddress: String) : InvalidIpAddressException("Invalid IP address: $ipAddress")
    class InvalidSubnet(val subnet: String) : InvalidIpAddressException("Invalid subnet: $subnet")
    class InvalidNetmask(val netmask: String) : InvalidIpAddressException("Invalid netmask: $netmask")
    class IpAddressOutOfSubnetRange(val ipAddress: String, val subnet: String) :
        InvalidIpAddressException("IP address $ipAddress is outside subnet $subnet")
}
