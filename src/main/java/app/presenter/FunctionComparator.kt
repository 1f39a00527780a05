package app.presenter

class FunctionComparator(private val function: (Any?, Any?) -> Number) :
    Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        // toInt truncates, so a result of 0.5 compares as 0, equal, and a large Long or Double can
        // wrap or clamp and lose its sign.
        return function(o1, o2).toInt()
    }
}
