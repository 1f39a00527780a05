/*
 * Holds one Compose Color per palette role plus a light-theme flag as an immutable data class, so
 * palettes with equal fields compare equal and copy() can derive a variant by changing a few
 * roles.
 */
package ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Being internal, code outside this module can reach these values only through StarryColors.
 */
internal data class StarryColorsImpl(
    override val primary: Color,
    override val primaryVariant: Color,
    override val secondary: Color,
    override val secondaryVariant: Color,
    override val error: Color,
    override val background: Color,
    override val surface: Color,
    override val onPrimary: Color,
    override val onSecondary: Color,
    override val onError: Color,
    override val onBackground: Color,
    override val onSurface: Color,
    override val textPrimary: Color,
    override val textSecondary: Color,
    override val textTertiary: Color,
    override val textError: Color,
    override val accentPrimary: Color,
    override val accentSecondary: Color,
    override val accentTertiary: Color,
    override val onAccentPrimary: Color,
    override val onAccentSecondary: Color,
    override val onAccentTertiary: Color,
    override val isLight: Boolean,
) : StarryColors
