/*
 * Supplies text selection colors to all content below it, both taken from StarryTheme's primary
 * accent, then renders that content through ContentWrapper. ColorsInnerContent calls it inside the
 * Material 3 theme.
 */
package starry.theme

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
public fun ColorThemeSurface(
  content: @Composable () -> Unit,
) {
  // Text selection uses the theme accent, with a translucent selection background.
  CompositionLocalProvider(
    value = LocalTextSelectionColors provides TextSelectionColors(
      handleColor = StarryTheme.colors.accentPrimary,
      backgroundColor = StarryTheme.colors.accentPrimary.copy(alpha = 0.4F),
    ),
    content = {
      ContentWrapper(content)
    },
  )
}
