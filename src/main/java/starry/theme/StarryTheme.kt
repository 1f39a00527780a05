/*
 * Builds colour palettes for Compose and converts them to Material colour objects. lightColors and
 * darkColors fill each unspecified colour from a default or from an earlier parameter, and return
 * a palette flagged light or dark. createColorTheme pairs two palettes. The current palette
 * travels through a composition local that falls back to lightColors() when nothing is provided.
 * toMaterialColors and toLegacyColors each pick a light or dark Material factory from isLight.
 */
package starry.theme

import androidx.compose.material.Colors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import ui.theme.StarryColorsImpl
import ui.theme.StarryColors as StarryPalette

/**
 * staticCompositionLocalOf does not track reads, so providing a new palette recomposes the whole
 * provided subtree. The default lambda runs only when a reader has no provider above it.
 */
private val LocalStarryColors = staticCompositionLocalOf { createDefaultColors() }

/**
 * Exposes the private local so callers can supply a palette with provides and read it with
 * current.
 */
fun getLocalStarryColors(): ProvidableCompositionLocal<StarryPalette> = LocalStarryColors

private fun createDefaultColors() = lightColors()

/**
 * The first argument is stored as the light palette and the second as the dark one. Nothing here
 * checks their isLight flags, so callers must pass them in that order.
 */
fun createColorTheme(light: StarryPalette, dark: StarryPalette): ColorTheme = StarryColorTheme(light, dark)

/**
 * Creates a dark [StarryPalette]; colours that are not given are derived from the others.
 */
fun darkColors(
    primary: Color = Color(0xFFBB86FC),
    primaryVariant: Color = Color(0xFF3700B3),
    secondary: Color = Color(0xFF03DAC6),
    secondaryVariant: Color = secondary,
    background: Color = Color(0xFF121212),
    surface: Color = Color(0xFF121212),
    error: Color = Color(0xFFCF6679),
    onPrimary: Color = Color.Black,
    onSecondary: Color = Color.Black,
    onBackground: Color = Color.White,
    onSurface: Color = Color.White,
    onError: Color = Color.Black,
    textPrimary: Color = primary,
    textSecondary: Color = onBackground,
    textTertiary: Color = onBackground.copy(alpha = 0.5f),
    accentPrimary: Color = secondary,
    accentSecondary: Color = secondaryVariant,
    accentTertiary: Color = error,
    onAccentPrimary: Color = onSecondary,
    onAccentSecondary: Color = onSecondary,
    onAccentTertiary: Color = onError,
    textError: Color = error
): StarryPalette = StarryColorsImpl(
    primary = primary, primaryVariant = primaryVariant, secondary = secondary, secondaryVariant = secondaryVariant,
    error = error, background = background, surface = surface, onPrimary = onPrimary, onSecondary = onSecondary,
    onError = onError, onBackground = onBackground, onSurface = onSurface, textPrimary = textPrimary,
    textSecondary = textSecondary, textTertiary = textTertiary, textError = textError, accentPrimary = accentPrimary,
    accentSecondary = accentSecondary,
    accentTertiary = accentTertiary,
    onAccentPrimary = onAccentPrimary,
    onAccentSecondary = onAccentSecondary,
    onAccentTertiary = onAccentTertiary, isLight = false
)

/**
 * Uses the same derivation as darkColors but marks the result light, and secondaryVariant has its
 * own default instead of following secondary. Defaults may read earlier parameters, so
 * lightColors(onBackground = Color.Red) also makes textSecondary red and textTertiary red at alpha
 * 0.5. Passing textSecondary explicitly breaks only that one link.
 */
fun lightColors(
    primary: Color = Color(0xFF6200EE),
    primaryVariant: Color = Color(0xFF3700B3),
    secondary: Color = Color(0xFF03DAC6),
    secondaryVariant: Color = Color(0xFF018786),
    background: Color = Color.White,
    surface: Color = Color.White,
    error: Color = Color(0xFFB00020),
    onPrimary: Color = Color.White,
    onSecondary: Color = Color.Black,
    onBackground: Color = Color.Black,
    onSurface: Color = Color.Black,
    onError: Color = Color.White,
    textPrimary: Color = primary,
    textSecondary: Color = onBackground,
    textTertiary: Color = onBackground.copy(alpha = 0.5f),
    accentPrimary: Color = secondary,
    accentSecondary: Color = secondaryVariant,
    accentTertiary: Color = error,
    onAccentPrimary: Color = onSecondary,
    onAccentSecondary: Color = onSecondary,
    onAccentTertiary: Color = onError,
    textError: Color = error
): StarryPalette = StarryColorsImpl(
    primary = primary, primaryVariant = primaryVariant, secondary = secondary, secondaryVariant = secondaryVariant,
    error = error, background = background, surface = surface, onPrimary = onPrimary, onSecondary = onSecondary,
    onError = onError, onBackground = onBackground, onSurface = onSurface, textPrimary = textPrimary,
    textSecondary = textSecondary, textTertiary = textTertiary, textError = textError, accentPrimary = accentPrimary,
    accentSecondary = accentSecondary,
    accentTertiary = accentTertiary,
    onAccentPrimary = onAccentPrimary,
    onAccentSecondary = onAccentSecondary,
    onAccentTertiary = onAccentTertiary, isLight = true
)

// Only the slots below are filled; the other Material 3 roles keep their defaults.
fun StarryPalette.toMaterialColors(): ColorScheme = when (isLight) {
    // Both branches pass the same colours in the same slots; only the factory differs by isLight.
    // primary also fills primaryContainer, and accentPrimary fills tertiary and tertiaryContainer,
    // so changing one colour moves several outputs.
    true -> {
        // errorContainer takes error, but onErrorContainer is not passed. Content on the error
        // container therefore uses the library's default instead of this palette's onError.
        lightColorScheme(
            primary = primary, onPrimary = onPrimary, primaryContainer = primary, onPrimaryContainer = onPrimary,
            secondary = secondary, onSecondary = onSecondary, secondaryContainer = secondaryVariant,
            onSecondaryContainer = onSecondary,
            tertiary = accentPrimary, onTertiary = onAccentPrimary, tertiaryContainer = accentPrimary,
            onTertiaryContainer = onAccentPrimary,
            background = background, onBackground = onBackground, surface = surface, onSurface = onSurface,
            error = error, onError = onError, errorContainer = error
        )
    }

    false -> {
        // Unlisted roles take darkColorScheme's defaults, which differ from the light factory's.
        // Flipping isLight on the same palette therefore also changes those roles.
        darkColorScheme(
            primary = primary, onPrimary = onPrimary, primaryContainer = primary, onPrimaryContainer = onPrimary,
            secondary = secondary, onSecondary = onSecondary, secondaryContainer = secondaryVariant,
            onSecondaryContainer = onSecondary,
            tertiary = accentPrimary, onTertiary = onAccentPrimary, tertiaryContainer = accentPrimary,
            onTertiaryContainer = onAccentPrimary,
            background = background, onBackground = onBackground, surface = surface, onSurface = onSurface,
            error = error, onError = onError, errorContainer = error
        )
    }
}

/**
 * Maps only the twelve colours that Material Colors has slots for; text and accent colours are
 * dropped. The arguments are positional and all of type Color, so reordering them still compiles
 * but swaps colours.
 */
fun StarryPalette.toLegacyColors(): Colors = when (isLight) {
    true -> {
        // The full package name is required because the bare name lightColors resolves to this
        // file's function, which returns a StarryPalette rather than Colors.
        androidx.compose.material.lightColors(
            primary, primaryVariant, secondary, secondaryVariant,
            background, surface, error, onPrimary, onSecondary,
            onBackground, onSurface, onError
        )
    }

    false -> {
        // Uses the same positional order as the light branch, and the resulting Colors reports
        // isLight as false.
        androidx.compose.material.darkColors(
            primary, primaryVariant, secondary, secondaryVariant,
            background, surface, error, onPrimary, onSecondary,
            onBackground, onSurface, onError
        )
    }
}
