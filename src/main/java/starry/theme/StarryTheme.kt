package starry.theme

import g1.s1_2
import g1.u1_2
import i0.n_2
import i0.o_2
import m0.e_2
import m0.f_2
import o0.e2_2
import o0.v_2

/**
 * When no value has been provided, the lambda supplies the default light palette from
 * lightColors().
 */
private val LocalStarryColors = v_2.e { createDefaultColors() }

fun getLocalStarryColors(): e2_2 = LocalStarryColors

private fun createDefaultColors() = lightColors()

fun createColorTheme(light: StarryPalette, dark: StarryPalette): ColorTheme = StarryColorTheme(light, dark)

/**
 * Creates a dark [StarryPalette]; colours that are not given are derived from the others.
 */
fun darkColors(
    primary: Long = u1_2.d(0xFFBB86FC),
    primaryVariant: Long = u1_2.d(0xFF3700B3),
    secondary: Long = u1_2.d(0xFF03DAC6),
    secondaryVariant: Long = secondary,
    background: Long = u1_2.d(0xFF121212),
    surface: Long = u1_2.d(0xFF121212),
    error: Long = u1_2.d(0xFFCF6679),
    onPrimary: Long = s1_2.b.a(),
    onSecondary: Long = s1_2.b.a(),
    onBackground: Long = s1_2.b.f(),
    onSurface: Long = s1_2.b.f(),
    onError: Long = s1_2.b.a(),
    textPrimary: Long = primary,
    textSecondary: Long = onBackground,
    textTertiary: Long = s1_2.o(onBackground, 0.5f, 0.0f, 0.0f, 0.0f, 14, null),
    accentPrimary: Long = secondary,
    accentSecondary: Long = secondaryVariant,
    accentTertiary: Long = error,
    onAccentPrimary: Long = onSecondary,
    onAccentSecondary: Long = onSecondary,
    onAccentTertiary: Long = onError,
    textError: Long = error
): StarryPalette = StarryColors(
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
 * Creates a light palette. Kotlin defaults may only refer to earlier parameters, so text and
 * accent defaults follow any caller-supplied base colour; for example, lightColors(primary = x)
 * also sets textPrimary to x. Reordering the parameters would break those references.
 */
fun lightColors(
    primary: Long = u1_2.d(0xFF6200EE),
    primaryVariant: Long = u1_2.d(0xFF3700B3),
    secondary: Long = u1_2.d(0xFF03DAC6),
    secondaryVariant: Long = u1_2.d(0xFF018786),
    background: Long = s1_2.b.f(),
    surface: Long = s1_2.b.f(),
    error: Long = u1_2.d(0xFFB00020),
    onPrimary: Long = s1_2.b.f(),
    onSecondary: Long = s1_2.b.a(),
    onBackground: Long = s1_2.b.a(),
    onSurface: Long = s1_2.b.a(),
    onError: Long = s1_2.b.f(),
    textPrimary: Long = primary,
    textSecondary: Long = onBackground,
    textTertiary: Long = s1_2.o(onBackground, 0.5f, 0.0f, 0.0f, 0.0f, 14, null),
    accentPrimary: Long = secondary,
    accentSecondary: Long = secondaryVariant,
    accentTertiary: Long = error,
    onAccentPrimary: Long = onSecondary,
    onAccentSecondary: Long = onSecondary,
    onAccentTertiary: Long = onError,
    textError: Long = error
): StarryPalette = StarryColors(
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

// The trailing masks mark the parameters left at their defaults (passed as 0L).
fun StarryPalette.toMaterialColors(): e_2 = when (isLight()) {
    // Both branches pass the same colours in the same positions; only the factory differs by
    // isLight(). primary fills the first and third slots, and accentPrimary fills two pairs, so
    // changing one getter moves several outputs.
    true -> {
        f_2.i(
            getPrimary(), getOnPrimary(), getPrimary(), getOnPrimary(), 0L,
            getSecondary(), getOnSecondary(), getSecondaryVariant(), getOnSecondary(),
            getAccentPrimary(), getOnAccentPrimary(), getAccentPrimary(), getOnAccentPrimary(),
            getBackground(), getOnBackground(), getSurface(), getOnSurface(),
            0L, 0L, 0L, 0L, 0L,
            getError(), getOnError(), getError(),
            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
            -29491184, 15, null
        )
    }

    false -> {
        f_2.e(
            getPrimary(), getOnPrimary(), getPrimary(), getOnPrimary(), 0L,
            getSecondary(), getOnSecondary(), getSecondaryVariant(), getOnSecondary(),
            getAccentPrimary(), getOnAccentPrimary(), getAccentPrimary(), getOnAccentPrimary(),
            getBackground(), getOnBackground(), getSurface(), getOnSurface(),
            0L, 0L, 0L, 0L, 0L,
            getError(), getOnError(), getError(),
            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
            -29491184, 15, null
        )
    }
}

/**
 * Only the twelve base colours are carried over; the text and accent colours have no slot here and
 * are dropped.
 */
fun StarryPalette.toLegacyColors(): n_2 = when (isLight()) {
    true -> {
        o_2.f(
            getPrimary(), getPrimaryVariant(), getSecondary(), getSecondaryVariant(),
            getBackground(), getSurface(), getError(), getOnPrimary(), getOnSecondary(),
            getOnBackground(), getOnSurface(), getOnError()
        )
    }

    false -> {
        o_2.c(
            getPrimary(), getPrimaryVariant(), getSecondary(), getSecondaryVariant(),
            getBackground(), getSurface(), getError(), getOnPrimary(), getOnSecondary(),
            getOnBackground(), getOnSurface(), getOnError()
        )
    }
}
