/*
 * toString returns jcaName, so concatenating NONE into a transformation string inserts NoPadding.
 */
package crypto

/**
 * Padding of the last cipher block; [toString] gives the JCA padding name used in the
 * transformation string.
 */
enum class PaddingScheme(private val jcaName: String) {
    NONE("NoPadding");

    override fun toString(): String = jcaName
}
