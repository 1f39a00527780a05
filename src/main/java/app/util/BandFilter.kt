package app.util

/**
 * Checks on text values read from settings and from the station.
 */
object BandFilter {
    /** True when [text] is not null and holds more than whitespace. */
    fun isValid(text: String?): Boolean = !text.isNullOrBlank()
}
