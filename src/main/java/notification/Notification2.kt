/*
 * Defines a serializable notification holding a display length, a severity, message text and an
 * optional action whose payload type is generic; the nested enums and action class each carry a
 * fixed serial name, so the encoded form does not follow Kotlin class names.
 */
package notification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded data and polymorphic lookup use this serial name, so changing it changes the format.
 */
@SerialName("com.norrovex.mobile.presentation.notification.Notification")
@Serializable
data class Notification2<ActionType>(
    val length: Length = Length.SHORT,
    val type: Severity = Severity.UNDEFINED,
    val message: String,
    val action: Action<ActionType>?
) {

    // Uses the serial class name rather than the Kotlin class name.
    override fun toString(): String =
        "Notification(length=$length, type=$type, message=$message, action=$action)"

    @SerialName("com.norrovex.mobile.presentation.notification.Notification.Type")
    @Serializable
    enum class Severity {
        /**
         * Formats encode enum constants by name, so renaming any constant changes the encoded
         * value.
         */
        ERROR,
        WARNING,
        INFO,
        SUCCESS,
        HIGHLIGHT,
        /**
         * Used as the default when no severity is given.
         */
        UNDEFINED,
    }

    @SerialName("com.norrovex.mobile.presentation.notification.Notification.Action")
    @Serializable
    data class Action<Type>(
        val text: String,
        val type: Type,
    )

    @SerialName("com.norrovex.mobile.presentation.notification.Notification.Length")
    @Serializable
    enum class Length {
        INDEFINITE,
        LONG,
        SHORT,
    }
}
