package app.flow

/**
 * Only the sign of the result is used, so a function returning 0.5 reports greater and a Long
 * outside Int range keeps its sign.
 */
internal class FunctionComparator(val function: (Any?, Any?) -> Number): Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = Math.signum(function(a, b).toDouble()).toInt()
}
