package app.memory

import t5.c_2
import t5.i_2

/**
 * The logger argument is accepted but never stored or read.
 */
internal class SizeLimitPolicy(logger: Logger?) : LimitPolicy {

    companion object {
        const val MAX_DIM: Int = 100
    }

    override fun accepts(item: i_2): Boolean {
        val dOut = item.d()
        // Rejects the item when its d() result is a c_2.a_2 whose a is at most MAX_DIM; the same
        // check then runs on c().
        if (dOut is c_2.a_2 && dOut.a <= MAX_DIM) return false
        val cOut = item.c()
        if (cOut is c_2.a_2 && cOut.a <= MAX_DIM) return false
        // Anything else, including results that are not c_2.a_2, is accepted.
        return true
    }

    override fun isEnabled(): Boolean {
        // Enablement depends only on ResourceGuard with a null argument, not on this instance.
        return ResourceGuard.isAvailable(null)
    }
}
