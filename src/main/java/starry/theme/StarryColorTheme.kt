package starry.theme

import ui.theme.StarryColors as StarryPalette

/**
 * Represents a colour _theme_ formed of two [StarryPalette]s, one of which is the light mode palette
 * and one of which is the dark mode palette.
 */
class StarryColorTheme(
    private val light: StarryPalette,
    private val dark: StarryPalette
) : ColorTheme {
    /**
     * Destructuring yields the light palette first, then the dark one.
     */
    override fun component1(): StarryPalette = light
    override fun component2(): StarryPalette = dark

    /**
     * Two themes are equal only when both palettes are equal; hashCode combines the same two
     * fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StarryColorTheme) return false
        if (light != other.light) return false
        if (dark != other.dark) return false
        return true
    }

    override fun hashCode(): Int {
        var result = light.hashCode()
        result = 31 * result + dark.hashCode()
        return result
    }

    override fun toString(): String {
        return "StarryColorThemeImpl(light=$light, dark=$dark)"
    }
}
