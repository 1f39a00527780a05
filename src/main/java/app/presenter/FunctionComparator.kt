package app.presenter

class FunctionComparator(private val function: (Any?, Any?) -> Number) :
    Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        // Only the sign of the result is used, so a result of 0.5 compares as greater, and a large
        // Long or Double keeps its sign.
        return Math.signum(function(o1, o2).toDouble()).toInt()
    }
}
