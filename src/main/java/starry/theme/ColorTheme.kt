/*
 * The operator component functions let callers destructure a theme as val (light, dark) = theme,
 * and colorsFor(false) yields the dark palette.
 */
package starry.theme

import ui.theme.StarryColors as StarryPalette

/**
 * A colour theme of two palettes: [component1] is the light palette, [component2] the dark one.
 */
interface ColorTheme {
    operator fun component1(): StarryPalette
    operator fun component2(): StarryPalette

    /**
     * The light palette when [isLight] is true, otherwise the dark one.
     */
    fun colorsFor(isLight: Boolean): StarryPalette = if (isLight) component1() else component2()
}
