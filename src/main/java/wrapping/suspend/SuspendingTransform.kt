/*
 * Extends ValueProvider with one suspending transform over untyped values.
 */
package wrapping.suspend

interface SuspendingTransform : ValueProvider {
    /**
     * A suspending call, so implementations may suspend before returning a value.
     */
    suspend fun transform(obj: Any?): Any?
}
