/*
 * Builds the full Starry theme stack. colorThemeContent picks light or dark colors and delegates
 * to colorsContent. colorsContent publishes the palette, app bar view model and button styles as
 * composition locals and applies a Material 2 theme. It then nests the Material 3 layer and the
 * selection colors. Calling colorsContent directly skips the system dark-mode check.
 */
package starry.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import ui.theme.StarryColors as StarryPalette

@Composable
public fun colorThemeContent(
  colorTheme: ColorTheme,
  typography: Typography = Typography(),
  shapes: Shapes = Shapes(),
  appBarViewModel: AppBarViewModel = AppBarViewModel(),
  buttonStyles: StarryButtonStyles = buttonStyles(),
  content: @Composable () -> Unit,
) {
  // The theme picks its light or dark colors from the system setting.
  colorsContent(
    colors = colorTheme.colorsFor(!isSystemInDarkTheme()),
    typography = typography,
    shapes = shapes,
    appBarViewModel = appBarViewModel,
    buttonStyles = buttonStyles,
    content = content,
  )
}

@Composable
public fun colorsContent(
  colors: StarryPalette,
  typography: Typography = Typography(),
  shapes: Shapes = Shapes(),
  appBarViewModel: AppBarViewModel = AppBarViewModel(),
  buttonStyles: StarryButtonStyles = buttonStyles(),
  content: @Composable () -> Unit,
) {
  // These locals are provided outside both MaterialTheme layers, so every nested layer and the
  // content can read them.
  CompositionLocalProvider(
    getLocalStarryColors() provides colors,
    LocalAppBarViewModel provides appBarViewModel,
    LocalButtonStyles provides buttonStyles,
  ) {
    // Material 2 receives the legacy mapping of the same palette, while the Material 3 scheme is
    // derived one level deeper in ColorsInnerContent.
    MaterialTheme(
      colors = colors.toLegacyColors(),
      shapes = shapes,
      typography = typography,
    ) {
      ColorsInnerContent(
        colors = colors,
        shapes = shapes,
        content = content,
      )
    }
  }
}
