/*
 * Holds nine spacing steps from 2.dp (xxxsmall) to 48.dp (xxxlarge), each of which can be
 * overridden. Equality and hashing cover all nine fields in declaration order, so two instances
 * with the same values are interchangeable.
 */
package starry.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

public class Spacings(
    public val xxxsmall: Dp = 2.dp,
    public val xxsmall: Dp = 4.dp,
    public val xsmall: Dp = 8.dp,
    public val small: Dp = 12.dp,
    public val medium: Dp = 16.dp,
    public val large: Dp = 20.dp,
    public val xlarge: Dp = 30.dp,
    public val xxlarge: Dp = 40.dp,
    public val xxxlarge: Dp = 48.dp,
) {
    override fun equals(other: Any?): Boolean {
        // The identity check skips the field comparisons.
        if (this === other) return true

        if (other !is Spacings) return false

        if (xxxsmall != other.xxxsmall) return false
        if (xxsmall != other.xxsmall) return false
        if (xsmall != other.xsmall) return false
        if (small != other.small) return false
        if (medium != other.medium) return false
        if (large != other.large) return false
        if (xlarge != other.xlarge) return false
        if (xxlarge != other.xxlarge) return false
        if (xxxlarge != other.xxxlarge) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running hash by 31 before adding the next field, so swapping
        // two values changes the hash.
        var result = xxxsmall.hashCode()
        result = 31 * result + xxsmall.hashCode()
        result = 31 * result + xsmall.hashCode()
        result = 31 * result + small.hashCode()
        result = 31 * result + medium.hashCode()
        result = 31 * result + large.hashCode()
        result = 31 * result + xlarge.hashCode()
        result = 31 * result + xxlarge.hashCode()
        result = 31 * result + xxxlarge.hashCode()
        return result
    }

    override fun toString(): String {
        return "Spacings(xxxsmall=$xxxsmall, xxsmall=$xxsmall, xsmall=$xsmall, small=$small, medium=$medium, large=$large, xlarge=$xlarge, xxlarge=$xxlarge, xxxlarge=$xxxlarge)"
    }
}
