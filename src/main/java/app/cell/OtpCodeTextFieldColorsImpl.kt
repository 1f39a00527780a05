package app.cell

import androidx.compose.runtime.Composable
import g1.s1_2
import o0.k3_2
import o0.u3_2

private class OtpCodeTextFieldColorsImpl(
    private val backgroundColor: Long,
    private val backgroundErrorColor: Long,
    private val backgroundEmptyColor: Long,
    private val backgroundFocusedColor: Long,
    private val borderColor: Long,
    private val borderErrorColor: Long,
    private val borderEmptyColor: Long,
    private val borderFocusedColor: Long,
    private val contentColor: Long,
    private val contentErrorColor: Long,
) : OtpCodeTextFieldColors {

    @Composable
    override fun contentColor(
        isError: Boolean
    ): u3_2<s1_2> {
        // Content color depends only on the error flag; focus and emptiness never change it.
        val argb = if (isError) {
            contentErrorColor
        } else {
            contentColor
        }
        // Wrapped in a fresh state each call, so the colour is read as state rather than a plain
        // value.
        return k3_2.n(s1_2(argb))
    }

    @Composable
    override fun backgroundColor(
        isError: Boolean,
        isEmpty: Boolean,
        isFocused: Boolean
    ): u3_2<s1_2> {
        // Order sets priority: error beats focus, and focus beats empty, so a focused empty cell
        // with an error uses backgroundErrorColor.
        val argb: Long = when {
            isError -> backgroundErrorColor
            isFocused -> backgroundFocusedColor
            isEmpty -> backgroundEmptyColor
            else -> backgroundColor
        }
        return k3_2.n(s1_2(argb))
    }

    @Composable
    override fun borderColor(
        isError: Boolean,
        isEmpty: Boolean,
        isFocused: Boolean
    ): u3_2<s1_2> {
        // Same priority as the background: error, then focused, then empty, then the plain border
        // color.
        val argb: Long = when {
            isError -> borderErrorColor
            isFocused -> borderFocusedColor
            isEmpty -> borderEmptyColor
            else -> borderColor
        }
        return k3_2.n(s1_2(argb))
    }

    /**
     * Colours are compared with s1_2.q on their Long values, field by field; all ten must match
     * for two instances to be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OtpCodeTextFieldColorsImpl) return false

        if (!s1_2.q(backgroundColor, other.backgroundColor)) {
            return false
        }
        if (!s1_2.q(backgroundErrorColor, other.backgroundErrorColor)) {
            return false
        }
        if (!s1_2.q(backgroundEmptyColor, other.backgroundEmptyColor)) {
            return false
        }
        if (!s1_2.q(backgroundFocusedColor, other.backgroundFocusedColor)) {
            return false
        }
        if (!s1_2.q(borderColor, other.borderColor)) return false
        if (!s1_2.q(borderErrorColor, other.borderErrorColor)) return false
        if (!s1_2.q(borderEmptyColor, other.borderEmptyColor)) return false
        if (!s1_2.q(borderFocusedColor, other.borderFocusedColor)) {
            return false
        }
        if (!s1_2.q(contentColor, other.contentColor)) return false
        if (!s1_2.q(contentErrorColor, other.contentErrorColor)) return false

        return true
    }

    /**
     * Uses the same ten fields as equals with the usual 31 multiplier, so equal instances always
     * hash the same.
     */
    override fun hashCode(): Int {
        var result = s1_2.w(backgroundColor)
        result = 31 * result + s1_2.w(backgroundErrorColor)
        result = 31 * result + s1_2.w(backgroundEmptyColor)
        result = 31 * result + s1_2.w(backgroundFocusedColor)
        result = 31 * result + s1_2.w(borderColor)
        result = 31 * result + s1_2.w(borderErrorColor)
        result = 31 * result + s1_2.w(borderEmptyColor)
        result = 31 * result + s1_2.w(borderFocusedColor)
        result = 31 * result + s1_2.w(contentColor)
        result = 31 * result + s1_2.w(contentErrorColor)
        return result
    }

    /**
     * Each Long is turned into text by s1_2.x rather than printed as a raw number.
     */
    override fun toString(): String {
        return "OtpCodeTextFieldColorsImpl(" +
                "backgroundColor=${(s1_2.x(backgroundColor))}, " +
                "backgroundErrorColor=${(s1_2.x(backgroundErrorColor))}, " +
                "backgroundEmptyColor=${(s1_2.x(backgroundEmptyColor))}, " +
                "backgroundFocusedColor=${(s1_2.x(backgroundFocusedColor))}, " +
                "borderColor=${(s1_2.x(borderColor))}, " +
                "borderErrorColor=${(s1_2.x(borderErrorColor))}, " +
                "borderEmptyColor=${(s1_2.x(borderEmptyColor))}, " +
                "borderFocusedColor=${(s1_2.x(borderFocusedColor))}, " +
                "contentColor=${(s1_2.x(contentColor))}, " +
                "contentErrorColor=${(s1_2.x(contentErrorColor))})"
    }
}
