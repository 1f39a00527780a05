/*
 * Wraps a nullable PIN string as an inline value class.
 */
package app.model3

@JvmInline
value class PinCodeModel(val pin: String?)
