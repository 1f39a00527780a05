/*
 * Lays out its children in a vertical stack where a vertical drag slides every item after the
 * first upward over the one above it. The drag gesture adds to a shared offset state, and
 * measuring reads that offset to place each item between its natural spot and a minimum spacing
 * below the previous item's top. Measuring also writes the total content height back into state,
 * and the gesture uses that height as its upper clamp.
 */
package app.cell

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@Composable
fun ReorderableColumn(
    modifier: Modifier = Modifier,
    spacing: Dp = 24.dp,
    padding: Dp = 10.dp,
    content: @Composable () -> Unit
) {
    // Holds the last measured content height in pixels and caps the drag offset; the literal only
    // applies until the first measure replaces it.
    val height = remember { mutableStateOf(210f) }
    // The accumulated drag in pixels; measure reads this state, so each change lays the children
    // out again.
    val offset = remember { mutableStateOf(0f) }

    val paddedModifier = modifier
        .then(Modifier.padding(vertical = padding))
        .pointerInput(Unit) {
            // A downward drag has a positive amount, so it grows the offset and pulls later items
            // up; the offset stays within 0 to the current height.
            detectVerticalDragGestures(
                onDragEnd = { },
                onVerticalDrag = { change, dragAmount ->
                    offset.value = (offset.value + dragAmount).coerceIn(
                        0f,
                        height.value
                    )
                }
            )
        }

    Layout(
        content = content,
        modifier = paddedModifier,
        measurePolicy = remember(padding, spacing) {
            object : MeasurePolicy {
                override fun MeasureScope.measure(
                    measurables: List<Measurable>,
                    constraints: Constraints
                ): MeasureResult {
                    val placeables = measurables.map { it.measure(constraints) }

                    // The first item's top sits at the padding, rounded to whole pixels.
                    val displacement = padding.toPx().roundToInt()
                    val displacementMax = spacing.toPx()
                    val displacementMin = padding.toPx()

                    var yPosition = 0
                    val positions = mutableListOf<Int>()
                    // While looping, y is the previous item's top and sle is its height.
                    var y = displacement
                    var sle = 0

                    placeables.forEachIndexed { index, placeable ->
                        if (index != 0) {
                            // Items after the first slide up with the drag offset, staying between
                            // the minimum spacing and their natural place below the previous item.
                            val clampMin = y + displacementMax
                            // Example with padding 10px and spacing 24px, after an item at y 10
                            // with height 100: clampMin is 34 and clampMax is 100, so offset 0
                            // gives y 100, offset 30 gives 70, and 80 or more gives 34.
                            val clampMax = maxOf(y + (sle - displacementMin), clampMin)
                            // coerceIn throws when its range is empty, so an earlier item shorter
                            // than spacing plus padding has its range raised to the minimum spacing.
                            val computed = clampMax - offset.value.coerceIn(
                                0f,
                                clampMax - clampMin
                            ).roundToInt()

                            y = computed.coerceIn(
                                clampMin,
                                clampMax
                            ).toInt()
                        }

                        sle = placeable.height
                        // The lowest bottom edge becomes the layout's height.
                        yPosition = maxOf(yPosition, placeable.height + y)
                        positions.add(y)
                    }

                    // Writing only on change keeps the drag limit in step with the content size
                    // without needless state writes.
                    if (yPosition.toFloat() != height.value) {
                        height.value = yPosition.toFloat()
                    }

                    // The layout takes the full maximum width and places every child at x 0.
                    return layout(constraints.maxWidth, yPosition) {
                        placeables.forEachIndexed { index, placeable ->
                            placeable.place(
                                x = 0,
                                y = positions[index]
                            )
                        }
                    }
                }
            }
        }
    )
}
