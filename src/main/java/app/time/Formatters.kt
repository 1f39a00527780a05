package app.time

/**
 * Builds a pattern-based InstantFormatter. An invalid pattern throws when PatternFormatter is
 * constructed.
 */
fun createFormatter(formatValue: String): InstantFormatter {
    return PatternFormatter(formatValue)
}
