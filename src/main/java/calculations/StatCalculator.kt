/*
 * Adds the two byte counts as a Long and scales the sum by the bits-per-byte constant into a
 * Double.
 */
package calculations

/**
 * Turns the byte counts of a device stat into the bits the device used.
 */
object StatCalculator {
    private const val BITS_PER_BYTE = 8.0

    /** Bits of [primaryBytes] and [secondaryBytes] together, e.g. 100 and 25 bytes give 1000.0. */
    fun calculate(primaryBytes: Long, secondaryBytes: Long): Double =
        (primaryBytes + secondaryBytes) * BITS_PER_BYTE
}
