package appearance

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

/**
 * Whether the screen is drawn in the dark theme, which follows the system setting.
 */
@Composable
fun isDarkTheme(): Boolean = isSystemInDarkTheme()
