/*
 * Holds ten fixed colours for a one-time-code field and picks the content, background and border
 * colour from the field's error, empty and focus flags. Each picker is composable and returns its
 * pick through rememberUpdatedState, so a caller reading the State sees the colour chosen on the
 * latest recomposition. Equality and hashing cover all ten colours, so two instances built with
 * the same colours compare equal.
 */
package app.cell

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

internal class OtpCodeTextFieldColorsImpl(
    private val backgroundColor: Color,
    private val backgroundErrorColor: Color,
    private val backgroundEmptyColor: Color,
    private val backgroundFocusedColor: Color,
    private val borderColor: Color,
    private val borderErrorColor: Color,
    private val borderEmptyColor: Color,
    private val borderFocusedColor: Color,
    private val contentColor: Color,
    private val contentErrorColor: Color,
) : OtpCodeTextFieldColors {

    /**
     * The content colour depends only on the error flag; emptiness and focus do not change it.
     */
    @Composable
    override fun contentColor(
        isError: Boolean
    ): State<Color> {
        val argb = if (isError) {
            contentErrorColor
        } else {
            contentColor
        }
        return rememberUpdatedState(argb)
    }

    /**
     * The flags are checked in a fixed order: error, then focus, then empty. A focused, empty
     * field in error gets backgroundErrorColor, while a focused, empty field without error gets
     * backgroundFocusedColor. backgroundColor is used only when all three flags are false.
     */
    @Composable
    override fun backgroundColor(
        isError: Boolean,
        isEmpty: Boolean,
        isFocused: Boolean
    ): State<Color> {
        val argb: Color = when {
            isError -> backgroundErrorColor
            isFocused -> backgroundFocusedColor
            isEmpty -> backgroundEmptyColor
            else -> backgroundColor
        }
        return rememberUpdatedState(argb)
    }

    /**
     * This uses the same precedence as backgroundColor, error over focus over empty, so the error
     * border wins whatever the other two flags are.
     */
    @Composable
    override fun borderColor(
        isError: Boolean,
        isEmpty: Boolean,
        isFocused: Boolean
    ): State<Color> {
        val argb: Color = when {
            isError -> borderErrorColor
            isFocused -> borderFocusedColor
            isEmpty -> borderEmptyColor
            else -> borderColor
        }
        return rememberUpdatedState(argb)
    }

    /**
     * Colours are compared by value, field by field; all ten must match
     * for two instances to be equal.
     */
    override fun equals(other: Any?): Boolean {
        // The same reference needs no field comparison.
        if (this === other) return true
        // The class is not open, so this check admits only instances of this exact class.
        if (other !is OtpCodeTextFieldColorsImpl) return false

        if (backgroundColor != other.backgroundColor) {
            return false
        }
        if (backgroundErrorColor != other.backgroundErrorColor) {
            return false
        }
        if (backgroundEmptyColor != other.backgroundEmptyColor) {
            return false
        }
        if (backgroundFocusedColor != other.backgroundFocusedColor) {
            return false
        }
        if (borderColor != other.borderColor) return false
        if (borderErrorColor != other.borderErrorColor) return false
        if (borderEmptyColor != other.borderEmptyColor) return false
        if (borderFocusedColor != other.borderFocusedColor) {
            return false
        }
        if (contentColor != other.contentColor) return false
        if (contentErrorColor != other.contentErrorColor) return false

        return true
    }

    /**
     * The ten colour hashes are folded in the same order as in equals, using the multiplier 31.
     * Instances that are equal, having the same ten colours, therefore get the same hash.
     */
    override fun hashCode(): Int {
        var result = backgroundColor.hashCode()
        result = 31 * result + backgroundErrorColor.hashCode()
        result = 31 * result + backgroundEmptyColor.hashCode()
        result = 31 * result + backgroundFocusedColor.hashCode()
        result = 31 * result + borderColor.hashCode()
        result = 31 * result + borderErrorColor.hashCode()
        result = 31 * result + borderEmptyColor.hashCode()
        result = 31 * result + borderFocusedColor.hashCode()
        result = 31 * result + contentColor.hashCode()
        result = 31 * result + contentErrorColor.hashCode()
        return result
    }

    /**
     * Each colour is printed through Color.toString.
     */
    override fun toString(): String {
        return "OtpCodeTextFieldColorsImpl(" +
                "backgroundColor=${backgroundColor}, " +
                "backgroundErrorColor=${backgroundErrorColor}, " +
                "backgroundEmptyColor=${backgroundEmptyColor}, " +
                "backgroundFocusedColor=${backgroundFocusedColor}, " +
                "borderColor=${borderColor}, " +
                "borderErrorColor=${borderErrorColor}, " +
                "borderEmptyColor=${borderEmptyColor}, " +
                "borderFocusedColor=${borderFocusedColor}, " +
                "contentColor=${contentColor}, " +
                "contentErrorColor=${contentErrorColor})"
    }
}
