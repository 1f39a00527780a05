package app.flow

/**
 * Wraps one emitted item, so a real null item stays apart from a null placeholder.
 */
internal data class ValueHolder<T>(val value: T)
