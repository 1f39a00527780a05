/*
 * The class is sealed, so a when over the two conflicts is exhaustive, and both conflicts are
 * IllegalArgumentException.
 */
package com.norrovex.quasar.exception

/**
 * A port forwarding rule conflicts with a rule the router already has; each subtype names the
 * conflict and carries the ports given.
 */
sealed class PortForwardingItemException(message: String) : IllegalArgumentException(message) {
    class ExternalPortAlreadyExists(val port: Int) :
        PortForwardingItemException("External port $port is already forwarded")
    /**
     * The message prints the range as given, for example 8000-8080, and nothing here checks that
     * portStart is not above portEnd.
     */
    class ExternalPortRangeOverlap(val portStart: Int, val portEnd: Int) :
        PortForwardingItemException("External ports $portStart-$portEnd overlap a forwarded range")
}
