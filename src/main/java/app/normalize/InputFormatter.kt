/*
 * Trims the input and turns an empty result into null, so "  " becomes null; the object just
 * forwards to whichever formatter it is given, and format can be overridden.
 */
package app.normalize

/**
 * Formats raw form input before it is validated: surrounding whitespace is dropped and blank
 * input becomes null.
 */
open class InputFormatter {
    open fun format(input: String?): String? = input?.trim()?.takeIf { it.isNotEmpty() }
}

/** Static access to [InputFormatter.format]. */
object InputFormatterUtils {
    fun format(formatter: InputFormatter, input: String?): String? = formatter.format(input)
}
