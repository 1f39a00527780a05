/*
 * fromValue matches labels ignoring case: "udp" gives UDP and "tcp/udp" matches TCP_AND_UDP
 * directly. Empty or unknown text also falls back to TCP_AND_UDP.
 */
package app.portforwarding

/**
 * Protocol of a port forwarding rule. [label] is both the text a rule row shows and the value the
 * router settings carry.
 */
enum class PortForwardingProtocol(val label: String) {
    TCP("TCP"),
    UDP("UDP"),
    TCP_AND_UDP("TCP/UDP");

    companion object {
        /**
         * Reads the router's protocol value, ignoring case; a value naming neither protocol alone
         * means both.
         */
        fun fromValue(value: String): PortForwardingProtocol =
            entries.firstOrNull { it.label.equals(value, ignoreCase = true) } ?: TCP_AND_UDP
    }
}
