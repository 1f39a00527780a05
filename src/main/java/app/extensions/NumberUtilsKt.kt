/*
 * Helpers that treat null numbers as zero, average them and convert milliseconds to seconds.
 */
package app.extensions

fun average(vararg numbers: Long?): Long {
    return if (numbers.isNotEmpty()) {
        // Nulls count as zero but still add to the divisor, and the division is integer:
        // average(10, null, 20) is 30 / 3 = 10.
        numbers.sumOf { it ?: 0L } / numbers.size
    } else {
        0
    }
}

fun millisToSeconds(millis: Double): Double = millis / 1000.0

fun Int?.toIntOrZero(): Int = this ?: 0

fun Long?.toLongOrZero(): Long = this ?: 0L
