/*
 * Models IPv4 addresses as four checked octets and offers several ways to build one.
 * IpAddressFactory.parse returns null on bad text, while IpAddressParser.parse and the String
 * extension throw instead. fromInt rebuilds an address from the big-endian int that intValue
 * produces, so the two round-trip. Because of the check in init, every IpAddress holds exactly
 * four octets in 0..255.
 */
package app.network.address

/**
 * An IPv4 address held as its four octets (each 0..255), readable as dotted text or as one
 * 32-bit int (first octet in the high byte).
 */
data class IpAddress(val octets: List<Int>) : Comparable<IpAddress> {

    init {
        // Failing this check throws IllegalArgumentException, for example for listOf(1, 2, 3) or a
        // 256 anywhere in the list.
        require(octets.size == 4 && octets.all { it in 0..255 }) { "Not an IPv4 address: $octets" }
    }

    /** The address as one int, e.g. 192.168.1.1 -> 0xC0A80101. */
    val intValue: Int
        get() = octets.fold(0) { acc, octet -> (acc shl 8) or octet }

    /** Dotted-decimal text, the same as [asString]. */
    val hostAddress: String
        get() = asString()

    fun toInt(): Int = intValue

    fun asString(): String = octets.joinToString(".")

    override fun toString(): String = asString()

    /** True for a private (RFC 1918) address: 10.0.0.0/8, 172.16.0.0/12 or 192.168.0.0/16. */
    val isPrivate: Boolean
        get() = octets[0] == 10 || (octets[0] == 172 && octets[1] in 16..31) || (octets[0] == 192 && octets[1] == 168)

    /** Orders addresses numerically, 0.0.0.0 first and 255.255.255.255 last. */
    override fun compareTo(other: IpAddress): Int = intValue.toUInt().compareTo(other.intValue.toUInt())
}

/**
 * Builds [IpAddress] values from text or from their int value.
 */
object IpAddressFactory {

    /**
     * Parses dotted-decimal text ("192.168.1.1"); returns null for anything else, host names
     * included. No name lookup is ever made.
     */
    fun parse(text: String): IpAddress? {
        val parts = text.trim().split('.')
        if (parts.size != 4) return null
        val octets = parts.map { part ->
            if (part.isEmpty() || part.length > 3 || !part.all(Char::isDigit)) return null
            part.toInt().takeIf { it in 0..255 } ?: return null
        }
        return IpAddress(octets)
    }

    /** The address whose int value is [value] (see [IpAddress.intValue]). */
    fun fromInt(value: Int): IpAddress =
        IpAddress(listOf(value ushr 24 and 0xFF, value ushr 16 and 0xFF, value ushr 8 and 0xFF, value and 0xFF))
}

/**
 * Parses dotted-decimal text into an [IpAddress]; throws [IllegalArgumentException] when the text
 * is not an IPv4 address.
 */
object IpAddressParser {
    fun parse(text: String): IpAddress =
        IpAddressFactory.parse(text) ?: throw IllegalArgumentException("Not an IPv4 address: $text")
}

/** Parses this text as an IPv4 address; see [IpAddressParser.parse]. */
fun String.parseIpAddress(): IpAddress = IpAddressParser.parse(this)
