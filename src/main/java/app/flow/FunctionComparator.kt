package app.flow

/**
 * toInt truncates, so a function returning 0.5 reports equal; a Long outside Int range overflows.
 */
internal class FunctionComparator(val function: (Any?, Any?) -> Number): Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = function(a, b).toInt()
}
