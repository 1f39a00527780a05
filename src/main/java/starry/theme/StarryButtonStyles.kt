/*
 * Bundles three ButtonStyle values as primary, secondary and tertiary with value semantics.
 * component1 to component3 allow destructuring as val (p, s, t) = styles, and equals, hashCode and
 * toString all use the three fields in that order.
 */
package starry.theme

class StarryButtonStyles(
    private val primary: ButtonStyle,
    private val secondary: ButtonStyle,
    private val tertiary: ButtonStyle
) {
    operator fun component1(): ButtonStyle = primary
    operator fun component2(): ButtonStyle = secondary
    operator fun component3(): ButtonStyle = tertiary

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StarryButtonStyles) return false
        if (primary != other.primary) return false
        if (secondary != other.secondary) return false
        if (tertiary != other.tertiary) return false
        return true
    }

    /**
     * Folds the three hashes with multiplier 31, giving 961·h(primary) + 31·h(secondary) +
     * h(tertiary), with Int wrap-around on overflow.
     */
    override fun hashCode(): Int {
        var result = primary.hashCode()
        result = 31 * result + secondary.hashCode()
        result = 31 * result + tertiary.hashCode()
        return result
    }

    override fun toString(): String {
        return "StarryButtonStylesImpl(primary=$primary, secondary=$secondary, tertiary=$tertiary)"
    }
}
