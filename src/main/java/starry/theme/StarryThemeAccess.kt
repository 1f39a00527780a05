/*
 * Every getter here is @Composable and reads a CompositionLocal at its call site, so the result
 * comes from the nearest provider above the caller and is available only during composition.
 * @ReadOnlyComposable marks them as reads that emit nothing, which lets the compiler skip group
 * bookkeeping. typography and shapes come through MaterialTheme, while colors and styles come
 * through the app's own locals.
 */
package starry.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Shape
import ui.theme.StarryColors as StarryPalette

/**
 * Reads the values the Starry theme (colorsContent) provides to the current composition.
 */
public object StarryTheme {
    /** The palette chosen by the theme. */
    public val colors: StarryPalette
        @Composable @ReadOnlyComposable get() = getLocalStarryColors().current

    /** The Material typography set up by the theme. */
    public val typography: Typography
        @Composable @ReadOnlyComposable get() = MaterialTheme.typography

    /** The Material shapes set up by the theme. */
    public val shapes: Shapes
        @Composable @ReadOnlyComposable get() = MaterialTheme.shapes

    /** The button styles set up by the theme. */
    public val styles: StarryButtonStyles
        @Composable @ReadOnlyComposable get() = LocalButtonStyles.current
}

/** Buttons take the small shape, as Material buttons do. */
public val Shapes.button: Shape
    get() = small
