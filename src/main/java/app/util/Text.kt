package app.util

/**
 * True when [text] holds at least one character that is not whitespace.
 */
fun hasText(text: CharSequence?): Boolean = !text.isNullOrBlank()
