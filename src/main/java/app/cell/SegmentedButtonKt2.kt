/*
 * Draws a row of equally wide, clickable segments inside one clipped, coloured container and
 * highlights the segment whose index equals selectedIndex. Each segment looks up its shadow,
 * background, text style and content colour by passing its selected flag to the supplied
 * elevation, colors and textStyle objects. A click only reports the index through
 * onSegmentSelected, so the highlight moves only when the caller passes that index back as
 * selectedIndex. If selectedIndex lies outside 0 until segments, no segment is highlighted.
 */
package app.cell

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex
import starry.theme.StarryTheme

@Composable
fun SegmentedButton(
    segments: Int,
    selectedIndex: Int,
    segmentText: (Int) -> String,
    onSegmentSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
    colors: SegmentedButtonColors = SegmentedButtonDefaults.colors(),
    elevation: ButtonElevation = SegmentedButtonDefaults.elevation(),
    outerPadding: PaddingValues = SegmentedButtonDefaults.outerPadding(),
    itemPadding: PaddingValues = SegmentedButtonDefaults.itemPadding(),
    horizontalPadding: Dp = SegmentedButtonDefaults.horizontalPadding(),
    textStyle: SegmentedButtonTextStyle = SegmentedButtonDefaults.textStyle(),
    shape: Shape = StarryTheme.shapes.small,
    borderShape: Shape = shape,
) {
    // The container always uses the unselected colour, and the selected segment paints the
    // selected colour over it.
    val containerColor by colors.containerColor(selected = false)

    // IntrinsicSize.Max makes the row as tall as its tallest segment, so every segment gets the
    // same height.
    Row(
        modifier = modifier
            .clip(borderShape)
            .background(containerColor)
            .height(IntrinsicSize.Max)
            .padding(outerPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A segments value of zero or less draws an empty container that holds only the outer
        // padding.
        for (index in 0 until segments) {
            val selected = index == selectedIndex

            // Modifier order matters here: shadow comes before clip so the shadow is not cut off,
            // clickable comes after clip so the touch area and ripple follow the shape, and
            // weight(1f) splits the width equally.
            Column(
                modifier = Modifier
                    .shadow(elevation.elevationState(selected = selected).value, shape)
                    // Draw the selected segment above its neighbours so its shadow stays visible
                    .zIndex(if (selected) 1f else 0f)
                    .clip(shape)
                    .clickable { onSegmentSelected(index) }
                    .background(if (selected) colors.containerColor(selected = true).value else Color.Transparent)
                    .padding(itemPadding)
                    .padding(horizontal = horizontalPadding)
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Together with the spacer below, this splits the spare height evenly, so a
                // one-line label stays vertically centred beside a taller neighbour.
                Spacer(Modifier.weight(1f))

                val style by textStyle.style(selected = selected)
                val color by colors.contentColor(selected = selected)

                Text(
                    text = segmentText(index),
                    color = color,
                    textAlign = TextAlign.Center,
                    style = style,
                )
                Spacer(Modifier.weight(1f))
            }
        }
    }
}
