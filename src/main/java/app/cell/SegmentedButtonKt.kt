/*
 * Draws segmented buttons from a ButtonStyle in two forms. SegmentedButton hands the style's
 * elevation, shape, border, colors and padding to a Material Button. SegmentedButtonLabel draws a
 * FloatingActionButton using the style's shape, its resolved colors and an elevation built by
 * ButtonToFabElevation. Both take the click handler, interaction source and content from the
 * caller.
 */
package app.cell

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonElevation
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import starry.theme.ButtonStyle
import starry.theme.ButtonToFabElevation

@Composable
fun SegmentedButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }, buttonStyle: ButtonStyle, content: @Composable RowScope.() -> Unit) {
    val elevation: ButtonElevation? = buttonStyle.elevation
    val shape: Shape = buttonStyle.shape
    val border: BorderStroke? = buttonStyle.border
    val colors: ButtonColors = buttonStyle.colors
    val contentPadding: PaddingValues = buttonStyle.contentPadding
    // Arguments are positional and line up with Material Button's parameters from onClick through
    // contentPadding, so they must stay in this order; content is passed by name.
    Button(onClick, modifier, enabled, interactionSource, elevation, shape, border, colors, contentPadding, content = content)

}

@Composable
fun SegmentedButtonLabel(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }, buttonStyle: ButtonStyle, content: @Composable () -> Unit) {
    // FloatingActionButton takes no enabled flag, so enabled acts here only through the colors the
    // style resolves for it and through ButtonToFabElevation.
    val containerColor: State<Color> = buttonStyle.colors.backgroundColor(enabled)
    val contentColor: State<Color> = buttonStyle.colors.contentColor(enabled)
    val elevation: ButtonToFabElevation = ButtonToFabElevation(enabled, buttonStyle.elevation)

    FloatingActionButton(onClick, modifier, interactionSource, buttonStyle.shape, selectedColorValue((containerColor)), unselectedColorValue((contentColor)), elevation, content = content)
}

/**
 * Reading State.value during composition means a later change to the color state recomposes the
 * label; this helper receives the container color and the next receives the content color.
 */
private fun selectedColorValue(selectedColor: State<Color>): Color {
    return selectedColor.value
}

private fun unselectedColorValue(unselectedColor: State<Color>): Color {
    return unselectedColor.value
}
