/*
 * Defines how a code input cell asks for its text, fill and border colours, and builds the default
 * set from the Starry theme palette. Each lookup is composable and returns a State, so the cell
 * reads the colour during composition for its current error, empty and focus flags.
 */
package app.cell

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import starry.theme.StarryTheme

/**
 * Colours of a code input cell, by error, empty and focused (current) state.
 */
interface OtpCodeTextFieldColors {
    /**
     * The content colour depends only on the error flag, unlike the background and border colours.
     */
    @Composable
    fun contentColor(isError: Boolean): State<Color>

    @Composable
    fun backgroundColor(isError: Boolean, isEmpty: Boolean, isFocused: Boolean): State<Color>

    @Composable
    fun borderColor(isError: Boolean, isEmpty: Boolean, isFocused: Boolean): State<Color>
}

/**
 * Default [OtpCodeTextFieldColors], taken from the Starry theme's palette.
 */
object OtpCodeTextFieldDefaults {
    /**
     * The ten colours are passed by position, so their order here must match the constructor of
     * OtpCodeTextFieldColorsImpl. All four background defaults are the theme surface, so the
     * backgrounds differ only when a caller overrides them.
     */
    @Composable
    fun colors(
        backgroundColor: Color = StarryTheme.colors.surface,
        backgroundErrorColor: Color = StarryTheme.colors.surface,
        backgroundEmptyColor: Color = StarryTheme.colors.surface,
        backgroundFocusedColor: Color = StarryTheme.colors.surface,
        borderColor: Color = StarryTheme.colors.textSecondary,
        borderErrorColor: Color = StarryTheme.colors.error,
        borderEmptyColor: Color = StarryTheme.colors.textTertiary,
        borderFocusedColor: Color = StarryTheme.colors.accentPrimary,
        contentColor: Color = StarryTheme.colors.textPrimary,
        contentErrorColor: Color = StarryTheme.colors.textError,
    ): OtpCodeTextFieldColors = OtpCodeTextFieldColorsImpl(
        backgroundColor,
        backgroundErrorColor,
        backgroundEmptyColor,
        backgroundFocusedColor,
        borderColor,
        borderErrorColor,
        borderEmptyColor,
        borderFocusedColor,
        contentColor,
        contentErrorColor,
    )
}
