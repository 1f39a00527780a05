/*
 * Holds one palette's twenty-two colours as Long values plus an isLight flag, and returns them
 * through StarryPalette getters. Equality, hashing and toString cover every constructor field.
 * Each colour goes through the s1_2 helpers q, w and x, and the flag through ordinary Boolean
 * operations. Five colours (textSecondary, textTertiary, accentTertiary, onAccentSecondary,
 * onAccentTertiary) have no getter here. Two instances can therefore agree on every getter and
 * still be unequal.
 */
package starry.theme

import g1.s1_2

/**
 * Implementation of [StarryPalette] holding the colour values of one palette, light or dark (see [isLight]).
 */
class StarryColors(
    private val primary: Long,
    private val primaryVariant: Long,
    private val secondary: Long,
    private val secondaryVariant: Long,
    private val error: Long,
    private val background: Long,
    private val surface: Long,
    private val onPrimary: Long,
    private val onSecondary: Long,
    private val onError: Long,
    private val onBackground: Long,
    private val onSurface: Long,
    private val textPrimary: Long,
    private val textSecondary: Long,
    private val textTertiary: Long,
    private val textError: Long,
    private val accentPrimary: Long,
    private val accentSecondary: Long,
    private val accentTertiary: Long,
    private val onAccentPrimary: Long,
    private val onAccentSecondary: Long,
    private val onAccentTertiary: Long,
    private val isLight: Boolean,
) : StarryPalette {
    /**
     * Each getter returns its constructor value unchanged. The getters are listed in a different
     * order from the constructor, so match them by name, not by position.
     */
    override fun getPrimary(): Long = primary
    override fun getPrimaryVariant(): Long = primaryVariant
    override fun getSecondary(): Long = secondary
    override fun getSecondaryVariant(): Long = secondaryVariant
    override fun getBackground(): Long = background
    override fun getSurface(): Long = surface
    override fun getError(): Long = error
    override fun getOnPrimary(): Long = onPrimary
    override fun getOnSecondary(): Long = onSecondary
    override fun getOnBackground(): Long = onBackground
    override fun getOnSurface(): Long = onSurface
    override fun getOnError(): Long = onError
    override fun getTextPrimary(): Long = textPrimary
    override fun getTextError(): Long = textError
    override fun getAccentPrimary(): Long = accentPrimary
    override fun getAccentSecondary(): Long = accentSecondary
    override fun getOnAccentPrimary(): Long = onAccentPrimary

    override fun isLight(): Boolean = isLight
    /**
     * Identity short-circuits first. The is-check then rejects anything that is not a
     * StarryColors, and because the class is final only exact instances pass. Fields are checked
     * in constructor order, and the first pair that fails returns false, so the later checks never
     * run.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StarryColors) return false

        if (!s1_2.q(primary, other.primary)) return false
        if (!s1_2.q(primaryVariant, other.primaryVariant)) return false
        if (!s1_2.q(secondary, other.secondary)) return false
        if (!s1_2.q(secondaryVariant, other.secondaryVariant)) return false
        if (!s1_2.q(error, other.error)) return false
        if (!s1_2.q(background, other.background)) return false
        if (!s1_2.q(surface, other.surface)) return false
        if (!s1_2.q(onPrimary, other.onPrimary)) return false
        if (!s1_2.q(onSecondary, other.onSecondary)) return false
        if (!s1_2.q(onError, other.onError)) return false
        if (!s1_2.q(onBackground, other.onBackground)) return false
        if (!s1_2.q(onSurface, other.onSurface)) return false
        if (!s1_2.q(textPrimary, other.textPrimary)) return false
        if (!s1_2.q(textSecondary, other.textSecondary)) return false
        if (!s1_2.q(textTertiary, other.textTertiary)) return false
        if (!s1_2.q(textError, other.textError)) return false
        if (!s1_2.q(accentPrimary, other.accentPrimary)) return false
        if (!s1_2.q(accentSecondary, other.accentSecondary)) return false
        if (!s1_2.q(accentTertiary, other.accentTertiary)) return false
        if (!s1_2.q(onAccentPrimary, other.onAccentPrimary)) return false
        if (!s1_2.q(onAccentSecondary, other.onAccentSecondary)) return false
        if (!s1_2.q(onAccentTertiary, other.onAccentTertiary)) return false
        // The flag is compared directly, so a light palette and a dark palette with identical
        // colours are unequal.
        if (isLight != other.isLight) return false

        return true
    }

    /**
     * Folds the field hashes left to right as result = 31 * result + next, in the same field order
     * as equals, and Int arithmetic wraps on overflow. The last step adds isLight.hashCode(),
     * which on the JVM is 1231 for true and 1237 for false. Two palettes that differ only in the
     * flag therefore have hashes exactly 6 apart.
     */
    override fun hashCode(): Int {
        var result = s1_2.w(primary)
        result = 31 * result + s1_2.w(primaryVariant)
        result = 31 * result + s1_2.w(secondary)
        result = 31 * result + s1_2.w(secondaryVariant)
        result = 31 * result + s1_2.w(error)
        result = 31 * result + s1_2.w(background)
        result = 31 * result + s1_2.w(surface)
        result = 31 * result + s1_2.w(onPrimary)
        result = 31 * result + s1_2.w(onSecondary)
        result = 31 * result + s1_2.w(onError)
        result = 31 * result + s1_2.w(onBackground)
        result = 31 * result + s1_2.w(onSurface)
        result = 31 * result + s1_2.w(textPrimary)
        result = 31 * result + s1_2.w(textSecondary)
        result = 31 * result + s1_2.w(textTertiary)
        result = 31 * result + s1_2.w(textError)
        result = 31 * result + s1_2.w(accentPrimary)
        result = 31 * result + s1_2.w(accentSecondary)
        result = 31 * result + s1_2.w(accentTertiary)
        result = 31 * result + s1_2.w(onAccentPrimary)
        result = 31 * result + s1_2.w(onAccentSecondary)
        result = 31 * result + s1_2.w(onAccentTertiary)
        result = 31 * result + isLight.hashCode()
        return result
    }

    /**
     * Lists every field in constructor order as name=value, formatting each colour through s1_2.x
     * and the flag as true or false. Adding a field means extending equals, hashCode and this
     * string together.
     */
    override fun toString(): String {
        return "StarryColorsImpl(primary=${s1_2.x(primary)}, primaryVariant=${s1_2.x(primaryVariant)}, secondary=${s1_2.x(secondary)}, secondaryVariant=${s1_2.x(secondaryVariant)}, error=${s1_2.x(error)}, background=${s1_2.x(background)}, surface=${s1_2.x(surface)}, onPrimary=${s1_2.x(onPrimary)}, onSecondary=${s1_2.x(onSecondary)}, onError=${s1_2.x(onError)}, onBackground=${s1_2.x(onBackground)}, onSurface=${s1_2.x(onSurface)}, textPrimary=${s1_2.x(textPrimary)}, textSecondary=${s1_2.x(textSecondary)}, textTertiary=${s1_2.x(textTertiary)}, textError=${s1_2.x(textError)}, accentPrimary=${s1_2.x(accentPrimary)}, accentSecondary=${s1_2.x(accentSecondary)}, accentTertiary=${s1_2.x(accentTertiary)}, onAccentPrimary=${s1_2.x(onAccentPrimary)}, onAccentSecondary=${s1_2.x(onAccentSecondary)}, onAccentTertiary=${s1_2.x(onAccentTertiary)}, isLight=$isLight)"
    }
}
