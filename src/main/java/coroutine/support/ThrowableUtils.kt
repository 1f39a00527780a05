package coroutine.support

import java.util.concurrent.CancellationException

/**
 * Walks the cause chain past every [CancellationException] and returns the first other cause.
 * Returns this throwable when the chain ends in null or a cancellation is its own cause.
 */
public fun Throwable.unwrapCancellation(): Throwable {
    var currentError: Throwable? = this

    // A receiver that is not a cancellation is returned unchanged.
    while (currentError is CancellationException) {
        // A self-referencing cause would otherwise loop forever.
        if (currentError == currentError.cause) {
            return this
        }

        currentError = currentError.cause
    }

    return currentError ?: this
}
