package app.util

/**
 * Checks on text values read from settings and from the station.
 */
object BandFilter {
    /** True when [text] is not null and holds more than whitespace. */
    fun isValid(text: String?): Boolean = !text.isNullOrBlank()

    /**
     * True when [text] holds a character outside printable ASCII (space to '~'), which Wi-Fi
     * names and passwords may not contain.
     */
    fun check(text: String): Boolean = text.any { it !in ' '..'~' }

    /** [text] without the blanks around it, as a rule description is stored. */
    fun sanitize(text: String): String = text.trim()
}
