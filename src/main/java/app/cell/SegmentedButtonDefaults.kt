/*
 * Describes how a segmented button row looks in each segment state and supplies Material-based
 * defaults. A segment asks the colour, elevation and text-style objects for values by its selected
 * flag. Each answer is a State, so the segment reads it during composition. The paddings are fixed
 * dp values returned by plain functions.
 */
package app.cell

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Elevation of a segment, by whether it is selected. */
@Stable
interface ButtonElevation {
    @Composable
    fun elevationState(selected: Boolean): State<Dp>
}

/** Container and content colours of a segment, by whether it is selected. */
@Stable
interface SegmentedButtonColors {
    @Composable
    fun containerColor(selected: Boolean): State<Color>

    @Composable
    fun contentColor(selected: Boolean): State<Color>
}

/** Text style of a segment label, by whether it is selected. */
@Stable
interface SegmentedButtonTextStyle {
    @Composable
    fun style(selected: Boolean): State<TextStyle>
}

private class DefaultSegmentedButtonColors(
    private val containerColor: Color,
    private val selectedContainerColor: Color,
    private val contentColor: Color,
    private val selectedContentColor: Color,
) : SegmentedButtonColors {
    /**
     * rememberUpdatedState keeps one State per call site and updates its value on each
     * recomposition, so flipping selected changes the value of the same State.
     */
    @Composable
    override fun containerColor(selected: Boolean): State<Color> =
        rememberUpdatedState(if (selected) selectedContainerColor else containerColor)

    @Composable
    override fun contentColor(selected: Boolean): State<Color> =
        rememberUpdatedState(if (selected) selectedContentColor else contentColor)

    override fun equals(other: Any?): Boolean =
        other is DefaultSegmentedButtonColors && containerColor == other.containerColor &&
            selectedContainerColor == other.selectedContainerColor && contentColor == other.contentColor &&
            selectedContentColor == other.selectedContentColor

    /**
     * Combines the same four colours that equals compares, using the usual multiplier of 31, so
     * equal objects always have equal hash codes.
     */
    override fun hashCode(): Int {
        var result = containerColor.hashCode()
        result = 31 * result + selectedContainerColor.hashCode()
        result = 31 * result + contentColor.hashCode()
        result = 31 * result + selectedContentColor.hashCode()
        return result
    }
}

/**
 * Defaults of [SegmentedButton], taken from the Material theme: the row sits on a faint
 * onSurface tint, the selected segment on the surface colour with a small shadow.
 */
object SegmentedButtonDefaults {
    /**
     * This must be called in composition because the defaults read MaterialTheme. For example,
     * unselected segments sit on onSurface at 0.12 alpha with medium-alpha text, while the
     * selected one uses the surface colour and full onSurface text.
     */
    @Composable
    fun colors(
        containerColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
        selectedContainerColor: Color = MaterialTheme.colors.surface,
        contentColor: Color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium),
        selectedContentColor: Color = MaterialTheme.colors.onSurface,
    ): SegmentedButtonColors =
        DefaultSegmentedButtonColors(containerColor, selectedContainerColor, contentColor, selectedContentColor)

    /**
     * Not composable because the values are fixed: 0 dp when unselected and 2 dp when selected,
     * unless other values are given.
     */
    fun elevation(defaultElevation: Dp = 0.dp, selectedElevation: Dp = 2.dp): ButtonElevation =
        SegmentedButtonElevation(defaultElevation, selectedElevation)

    /**
     * Puts 2 dp of padding on every side of the row.
     */
    fun outerPadding(): PaddingValues = PaddingValues(2.dp)

    /**
     * Each segment label is inset 8 dp on the left and right and 4 dp on the top and bottom.
     */
    fun itemPadding(): PaddingValues = PaddingValues(horizontal = 8.dp, vertical = 4.dp)

    fun horizontalPadding(): Dp = 0.dp

    /**
     * selectedTextStyle defaults to textStyle, so selected and unselected labels share one style
     * unless a separate selected style is passed.
     */
    @Composable
    fun textStyle(
        textStyle: TextStyle = MaterialTheme.typography.button,
        selectedTextStyle: TextStyle = textStyle,
    ): SegmentedButtonTextStyle = SegmentedButtonTextStyleImpl(textStyle, selectedTextStyle)
}
