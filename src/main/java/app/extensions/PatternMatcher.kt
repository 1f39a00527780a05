package app.extensions

/**
 * One shared matcher for [matchesPattern], beside the MAC and IP helpers it sits with: a MAC
 * address of six hex byte pairs, each of the first five optionally followed by one separator (the
 * form MacAddressValidator accepts).
 */
class PatternMatcher private constructor(private val pattern: Regex) {
    fun matches(value: String): Boolean = pattern.matches(value)

    companion object {
        private val instance = PatternMatcher(Regex("^([0-9A-Fa-f]{2}[:_,. \\-]?){5}([0-9A-Fa-f]{2})$"))

        fun getInstance(): PatternMatcher = instance
    }
}
