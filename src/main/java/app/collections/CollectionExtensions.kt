package app.collections

/**
 * This set with [element] added, or this set itself when [element] is null.
 */
fun <T : Any> Set<T>.plusIfNotNull(element: T?): Set<T> = if (element == null) this else this + element
