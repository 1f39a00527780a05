package com.norrovex.quasar.exception

/**
 * A MAC address ([macAddress]) failed validation and could not be normalized.
 */
class InvalidMacAddressException(val macAddress: String) :
    IllegalArgumentException("Invalid MAC address: $macAddress")
