/*
 * Wraps a two-argument function as a Comparator and returns its result unchanged.
 */
package app.presenter

class FunctionComparator2(
    private val function: (Any?, Any?) -> Int,
) : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int {
        return function(o1, o2)
    }
}
