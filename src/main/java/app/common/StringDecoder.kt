/*
 * Implementations map each stored hidden value to its text through decode.
 */
package app.common

/**
 * Turns a stored hidden value back into the text it stands for; see [HiddenValueDecoder].
 */
interface StringDecoder {
    fun decode(hiddenValue: String): String
}
