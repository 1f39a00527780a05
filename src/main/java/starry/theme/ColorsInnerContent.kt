/*
 * Wraps content in a Material 3 theme. The color scheme comes from the Starry palette and the
 * shapes are copied from the Material 2 Shapes passed in. It then continues into
 * ColorThemeSurface.
 */
package starry.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import ui.theme.StarryColors as StarryPalette

/**
 * colorsContent calls this inside its Material 2 theme, so both Material generations share one
 * palette and one set of shape sizes.
 */
@Composable
public fun ColorsInnerContent(
  colors: StarryPalette,
  shapes: androidx.compose.material.Shapes,
  content: @Composable () -> Unit,
) {
  // Material 3 shapes mirror the Material shapes; the extra sizes reuse the nearest one.
  MaterialTheme(
    colorScheme = colors.toMaterialColors(),
    shapes = Shapes(
      extraSmall = shapes.small,
      small = shapes.small,
      medium = shapes.medium,
      large = shapes.large,
      extraLarge = shapes.large,
    ),
    content = {
      ColorThemeSurface(content)
    },
  )
}
