/*
 * Returns true for a null pair or for a pair whose components both equal the Int value 0.
 */
package app.logging3

fun isZeroRange(range: Pair<*, *>?): Boolean = range?.let {
    it.first == 0 && it.second == 0
} ?: true
