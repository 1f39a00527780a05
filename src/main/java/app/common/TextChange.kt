/*
 * Records one text change as the text with its start, before and count values; count defaults to
 * the text length, or 0 for null.
 */
package app.common

data class TextChange(
    private val charSequence: CharSequence? = null,
    val start: Int = 0,
    val before: Int = 0,
    val count: Int = charSequence?.length ?: 0,
) {

    val text: String? get() = charSequence?.toString()

}
