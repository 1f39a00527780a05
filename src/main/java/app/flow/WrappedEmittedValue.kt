/*
 * Holds one emitted value, possibly null, compared by value.
 */
package app.flow

@PublishedApi
internal data class WrappedEmittedValue(val value: Any?)
