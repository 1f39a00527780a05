/*
 * Describes a protocol by name and major and minor version, with value equality over all three
 * fields and shared instances for common protocols.
 */
package app.protocol

@Suppress("ConstPropertyName", "SpellCheckingInspection")
class Protocol2(
    val name: String,
    val major: Int,
    val minor: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is Protocol2)
            return false

        if (name != other.name)
            return false
        if (major != other.major)
            return false
        if (minor != other.minor)
            return false

        return true
    }

    /**
     * Uses the 31 multiplier over the same fields as equals, so equal objects hash alike; name
     * hash h, major 1, minor 1 gives 31*(31*h+1)+1.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + major
        result = 31 * result + minor
        return result
    }

    /**
     * Prints as name/major.minor, so http2 prints HTTP/2.0.
     */
    override fun toString(): String = "$name/$major.$minor"

    companion object {
        val http10 = Protocol2("HTTP", 1, 0)
        val http11 = Protocol2("HTTP", 1, 1)
        val http2 = Protocol2("HTTP", 2, 0)
        val spdy3 = Protocol2("SPDY", 3, 0)
        val quic = Protocol2("QUIC", 1, 0)
    }
}
