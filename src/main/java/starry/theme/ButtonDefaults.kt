/*
 * Supplies button styles for the theme. LocalButtonStyles carries a StarryButtonStyles down the
 * composition. buttonStyles builds one from three ButtonStyle values that default to Material
 * button colors with the theme's button shape. The primaryButtonStyle and secondaryButtonStyle
 * extensions build fixed pill-shaped styles and do not read the receiver's stored styles.
 * fabButtonStyle assembles a full set for floating buttons from a light/dark flag and returns it
 * through buttonStyles.
 */
package starry.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Button styles of the current theme; fails when read before the theme provides them. */
public val LocalButtonStyles: ProvidableCompositionLocal<StarryButtonStyles> =
    staticCompositionLocalOf { throw IllegalStateException("No StarryButtonStyles provided for the theme. Make sure to setup the buttonStyles in the StarryTheme function before invoking them.") }

/**
 * Composable because the defaults call ButtonDefaults and read StarryTheme.shapes, which need an
 * active composition.
 */
@Composable
public fun buttonStyles(
    primary: ButtonStyle = ButtonStyle(
        elevation = ButtonDefaults.elevation(),
        shape = StarryTheme.shapes.button,
        border = null,
        colors = ButtonDefaults.buttonColors(),
        contentPadding = ButtonDefaults.ContentPadding
    ),

    secondary: ButtonStyle = ButtonStyle(
        elevation = ButtonDefaults.elevation(),
        shape = StarryTheme.shapes.button,
        border = null,
        colors = ButtonDefaults.outlinedButtonColors(),
        contentPadding = ButtonDefaults.ContentPadding
    ),

    tertiary: ButtonStyle = ButtonStyle(
        elevation = ButtonDefaults.elevation(),
        shape = StarryTheme.shapes.button,
        border = null,
        colors = ButtonDefaults.textButtonColors(),
        contentPadding = ButtonDefaults.ContentPadding
    )
): StarryButtonStyles = StarryButtonStyles(primary, secondary, tertiary)

/**
 * The receiver is not used. Each read returns a new ButtonStyle with the same values, whatever
 * StarryButtonStyles it is called on.
 */
public val StarryButtonStyles.primaryButtonStyle: ButtonStyle
    @Composable get() {
        return ButtonStyle(
            elevation = ButtonDefaults.elevation(),
            shape = RoundedCornerShape(50),
            border = null,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = FactoryColors.Primary,
                contentColor = Color.White,
                disabledBackgroundColor = Color(0x40FC766A)
            ),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
        )
    }

/**
 * Like primaryButtonStyle but with its own background color, and the disabled background uses that
 * color's RGB with a 0x40 alpha prefix.
 */
public val StarryButtonStyles.secondaryButtonStyle: ButtonStyle
    @Composable get() {
        return ButtonStyle(
            elevation = ButtonDefaults.elevation(),
            shape = RoundedCornerShape(50),
            border = null,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(0xFF7F4253),
                contentColor = Color.White,
                disabledBackgroundColor = Color(0x407F4253)
            ),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
        )
    }

/**
 * value picks the variant. For true, primary gets a White background and a 0x40FFFFFF disabled
 * background, and tertiary content is White. For false, they are DarkBackground, 0x401E1F35 and
 * Ink. secondaryFab is the same for both.
 */
@Composable
public fun fabButtonStyle(value: Boolean) : StarryButtonStyles {
    val primaryFab = ButtonStyle(
        elevation = ButtonDefaults.elevation(),
        shape = RoundedCornerShape(50),
        border = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (value) Color.White else FactoryColors.DarkBackground,
            contentColor = FactoryColors.Primary,
            disabledBackgroundColor = Color(if (value) 0x40FFFFFF else 0x401E1F35),
            disabledContentColor = Color(0x40FC766A)
        ),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
    )

    val secondaryFab = ButtonStyle(
        elevation = ButtonDefaults.elevation(),
        shape = RoundedCornerShape(50),
        border = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = FactoryColors.Secondary,
            contentColor = Color.White,
            disabledBackgroundColor = Color(0x405F6899)
        ),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
    )

    val tertiaryFab = ButtonStyle(
        elevation = ButtonDefaults.elevation(),
        shape = RoundedCornerShape(50),
        border = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color(0x80858587),
            contentColor = if (value) Color.White else FactoryColors.Ink,
            disabledBackgroundColor = Color(0x40858587)
        ),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
    )

    // All three styles are passed, so none of buttonStyles' defaults are evaluated.
    return buttonStyles(
        primary = primaryFab,
        secondary = secondaryFab,
        tertiary = tertiaryFab
    )
}
