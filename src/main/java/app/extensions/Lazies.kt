package app.extensions

//region Lazy Initialization

/** Creates a lazy delegate with NONE thread-safety mode */
fun <T> lazyNone(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

//endregion

//region Map Extensions

/** Gets value from a map or returns a default value if there is no non-null value for the key */
fun <K, V> Map<K, V>.getOrDefaultValue(key: K, defaultValue: V): V {
    // A key mapped to null also yields defaultValue, unlike Map.getOrDefault.
    return this[key] ?: defaultValue
}

//endregion

//region Nullable Boolean Extensions

/** Converts nullable Boolean to false if null */
fun Boolean?.orFalse(): Boolean = this ?: false

/** Converts nullable Boolean to true if null */
fun Boolean?.orTrue(): Boolean = this ?: true

//endregion

//region Range Extensions
fun IntRange.overlaps(other: IntRange): Boolean {
    // Collects the shared values into a set; an empty range never overlaps anything.
    return intersect(other).isNotEmpty()
}
//endregion

//region Collection Extensions

/** Adds an element at the beginning of a list */
fun <T> prepend(element: T, list: List<T>): List<T> {
    // Works on a copy, so the passed list is left unchanged.
    return list.toMutableList().apply { add(0, element) }
}

/** Appends an element to a collection if it is not null */
fun <T> Collection<T>.narrowTo(element: T?): Collection<T> =
    if (element != null) this + element else this

//endregion

//region String Extensions

/** Calculates the total length of a list of strings */
fun List<String>.totalLength(): Int {
    return sumOf { it.length }
}

//endregion
