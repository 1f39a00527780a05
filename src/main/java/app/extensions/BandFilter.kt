/*
 * String helpers for trimmed, case-insensitive comparison, edge-whitespace checks, pattern
 * matching and pulling numbers out of digit or hex characters.
 */
package app.extensions

fun String.nullIfEmpty(): String? {
    return if (isEmpty()) null else this
}

infix fun String.equalsIgnoreCaseTrimmed(other: String): Boolean {
    return this.trim().equals(other.trim(), ignoreCase = true)
}

fun String.hasWhitespaceAtEnds(): Boolean {
    val chars = toCharArray()
    // orFalse makes an empty string return false instead of null.
    return chars.firstOrNull()?.isWhitespace().orFalse() ||
            chars.lastOrNull()?.isWhitespace().orFalse()
}

fun String.digitsToLong(): Long {
    // Non-digits are dropped, so "A1-2b3" becomes 123; no digits or a value too large for Long
    // gives 0.
    return filterTo(StringBuilder(), Char::isDigit).toString().toLongOrNull() ?: 0L
}

fun String?.isNotNullOrBlank(): Boolean {
    return !this.isNullOrBlank()
}

fun String.matchesPattern(): Boolean {
    return PatternMatcher.getInstance().matches(this)
}

fun String.ifBlankUse(other: String): String {
    return this.ifBlank { other }
}

fun String.hexToLong(): Long {
    return filterTo(StringBuilder(), {
        it.isDigit() || it in 'A'..'F' || it in 'a'..'f'
    }).toString().let {
        // Keeps at most the first 12 hex characters so the value fits in a Long. For "0x1F" the
        // 'x' is dropped, leaving "01F", which gives 31.
        it.substring(0, it.length.coerceAtMost(12))
    }.toLongOrNull(16) ?: 0L
}

private val hexDigits = "0123456789ABCDEF".toCharArray()
