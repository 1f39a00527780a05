/*
 * Defines the theme's default dark and light palettes and extension properties on StarryColors for
 * extra colors. Most of those properties choose between two values by isDark, and some pick fixed
 * colors that ignore the mode. The palettes are built from FactoryColors entries and Color.White
 * passed to starryThemeColors.
 */
package starry.theme

import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Dark and light palettes of the theme. */
public val DefaultThemeColors: StarryThemeColors = starryThemeColors(
    darkStarryColors(
        primary = Color.White,
        onPrimary = FactoryColors.TextOnDark,
        secondary = Color.White,
        onSecondary = Color.White,
        secondaryContainer = FactoryColors.Neutral,
        onSecondaryContainer = FactoryColors.Ink,
        onTertiary = FactoryColors.Ink,
        tertiaryContainer = FactoryColors.Ink,
        onTertiaryContainer = Color.White,
        background = FactoryColors.TextOnDark,
        onBackground = Color.White,
        surface = FactoryColors.Primary,
        onSurface = FactoryColors.Primary,
        surfaceVariant = FactoryColors.Highlight,
        outline = Color.White,
        inverseSurface = Color.White,
        error = FactoryColors.Neutral
    ),
    lightStarryColors(
        primary = FactoryColors.Ink,
        onPrimary = FactoryColors.DarkBackground,
        secondary = FactoryColors.Ink,
        onSecondary = FactoryColors.DarkBackground,
        secondaryContainer = FactoryColors.Neutral,
        onSecondaryContainer = Color.White,
        onTertiary = Color.White,
        tertiaryContainer = Color.White,
        onTertiaryContainer = Color.White,
        background = Color.White,
        onBackground = FactoryColors.Ink,
        surface = FactoryColors.Primary,
        onSurface = FactoryColors.Primary,
        surfaceVariant = FactoryColors.Highlight,
        outline = Color.White,
        inverseSurface = Color.White,
        error = FactoryColors.Neutral
    )
)

/**
 * iconColor returns the same value for each mode.
 */
public val StarryColors.textColor: Color
    get() = if (isDark) FactoryColors.TextOnDark else FactoryColors.TextOnLight

/**
 * Fixed value returned for both modes.
 */
public val StarryColors.overlayColor: Color
    get() = Color(0x80FFFFFF)

/**
 * Same value as borderColor, so changing one does not change the other.
 */
public val StarryColors.dividerColor: Color
    get() = Color(0x805F6899)

/**
 * Same color as the disabled background in primaryButtonStyle, kept as a separate literal there.
 */
public val StarryColors.disabledPrimaryColor: Color
    get() = Color(0x40FC766A)

public val StarryColors.borderColor: Color
    get() = Color(0x805F6899)

/**
 * Light mode uses a literal color rather than a FactoryColors entry.
 */
public val StarryColors.accentColor: Color
    get() = if (isDark) FactoryColors.Secondary else Color(0xFFAF91CF)

public val StarryColors.titleColor: Color
    get() = if (isDark) FactoryColors.TextOnDark else Color(0xFF232D4B)

public val StarryColors.tintedBackgroundColor: Color
    get() = if (isDark) Color(0xFFAE6F81) else Color(0xFFFEE4E1)

/**
 * Only three colors are overridden. Every other switch color comes from SwitchDefaults.colors, and
 * the function must be called from composition.
 */
@Composable
public fun StarryColors.switchColors(): SwitchColors = SwitchDefaults.colors(
    checkedThumbColor = FactoryColors.Highlight,
    disabledCheckedThumbColor = if (isDark) Color(0x009D9DAB) else FactoryColors.Secondary,
    disabledCheckedTrackColor = (if (isDark) FactoryColors.TextOnDark else FactoryColors.Secondary).copy(alpha = 0.5f)
)

public val StarryColors.iconColor: Color
    get() = if (isDark) FactoryColors.TextOnDark else FactoryColors.TextOnLight

/**
 * Same base as textColor and iconColor, reduced to alpha 0.5 in both modes.
 */
public val StarryColors.hintColor: Color
    get() = (if (isDark) FactoryColors.TextOnDark else FactoryColors.TextOnLight).copy(alpha = 0.5f)
