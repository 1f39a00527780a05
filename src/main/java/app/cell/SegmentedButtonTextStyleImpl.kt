/*
 * Holds one TextStyle for unselected segments and one for the selected segment, and returns the
 * matching one as Compose State. Equality and hashing compare both styles, so two instances built
 * from equal styles count as the same.
 */
package app.cell

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.text.TextStyle

@Stable
internal class SegmentedButtonTextStyleImpl(
    private val textStyle: TextStyle,
    private val selectedTextStyle: TextStyle,
) : SegmentedButtonTextStyle {
    @Composable
    override fun style(selected: Boolean): State<TextStyle> {
        val style = if (selected) selectedTextStyle else textStyle
        // rememberUpdatedState keeps one State per call site and only swaps its value when
        // selection changes.
        return rememberUpdatedState(style)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is SegmentedButtonTextStyleImpl) {
            return false
        }

        if (textStyle != other.textStyle) {
            return false
        }

        if (selectedTextStyle != other.selectedTextStyle) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = textStyle.hashCode()
        // Combines the same two fields that equals compares, so equal instances always hash
        // equally.
        result = 31 * result + selectedTextStyle.hashCode()
        return result
    }

    override fun toString(): String {
        return "SegmentedButtonTextStyleImpl(" +
                "textStyle=$textStyle, " +
                "selectedTextStyle=$selectedTextStyle" +
                ")"
    }
}
