/*
 * A read-only contract of Compose Color roles plus a light/dark flag. Each on-role is the content
 * colour for the base role with the same suffix, e.g. onPrimary drawn over primary.
 */
package ui.theme

import androidx.compose.ui.graphics.Color

/**
 * One palette of the Starry theme, light or dark (see [isLight]); [StarryColorsImpl] holds the
 * values. The text and accent roles sit beside the Material roles of the same names.
 */
interface StarryColors {
    val primary: Color
    val primaryVariant: Color
    val secondary: Color
    val secondaryVariant: Color
    val error: Color
    val background: Color
    val surface: Color
    val onPrimary: Color
    val onSecondary: Color
    val onError: Color
    val onBackground: Color
    val onSurface: Color
    val textPrimary: Color
    val textSecondary: Color
    val textTertiary: Color
    val textError: Color
    /**
     * Each accent role pairs with an on-accent role below for content drawn over it.
     */
    val accentPrimary: Color
    val accentSecondary: Color
    val accentTertiary: Color
    val onAccentPrimary: Color
    val onAccentSecondary: Color
    val onAccentTertiary: Color
    val isLight: Boolean
}
