/*
 * Rejects sizes whose pixel width or height is at most MAX_DIM and accepts undefined dimensions.
 * The policy is enabled only when ResourceGuard reports availability.
 */
package app.memory

import coil.size.Dimension
import coil.size.Size

internal class SizeLimitPolicy(logger: Logger?) : LimitPolicy {

    companion object {
        const val MAX_DIM: Int = 100
    }

    override fun accepts(item: Size): Boolean {
        val dOut = item.width
        // For example, a 100 by 500 size fails on its width.
        if (dOut is Dimension.Pixels && dOut.px <= MAX_DIM) return false
        val cOut = item.height
        if (cOut is Dimension.Pixels && cOut.px <= MAX_DIM) return false
        return true
    }

    override fun isEnabled(): Boolean {
        return ResourceGuard.isAvailable(null)
    }
}
