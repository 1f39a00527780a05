package flow.sharing

import kotlin.jvm.JvmInline
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wraps a value so that its [toString] does not reveal the contents.
 */
@Serializable
@SerialName("com.norrovex.mobile.common.util.ProtectedProperty")
@JvmInline
value class ProtectedProperty<out T>(private val value: T) {
    /**
     * Always nine block characters regardless of value, so logs never show the contents or their
     * length.
     */
    override fun toString(): String {
        return "█".repeat(9)
    }
}
